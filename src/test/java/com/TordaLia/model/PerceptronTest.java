/*
 * Checks activationFunction of a Perceptron across its last argument: modes 1 to 3 give the
 * asserted values and mode 4 gives null.
 */
package com.TordaLia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.TordaLia.service.ObjectConvertService;

import org.junit.Test;

public class PerceptronTest {
	
	@Test
	public void activationFunctionModes(){
		Perceptron perc = new Perceptron(1, 1, 2);
		ObjectConvertService ocs = new ObjectConvertService();
		// The expected 1 is boxed to Integer, so mode 1 must return an Integer, not a Double.
		assertEquals(1, perc.activationFunction(0.0, 0.0, 1.0, ocs, 1));
		assertEquals(0, perc.activationFunction(-0.5, 0.0, 1.0, ocs, 1));
		assertEquals(0.5, perc.activationFunction(0.0, 0.0, 1.0, ocs, 2));
		assertEquals(0.25, perc.activationFunction(0.5, 0.0, 1.0, ocs, 3));
		assertNull(perc.activationFunction(0.5, 0.0, 1.0, ocs, 4));
	}
}
