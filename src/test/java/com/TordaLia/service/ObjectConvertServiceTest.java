/*
 * Pins down how ObjectConvertService mixes boxed number types: results take the widest operand
 * type in the order Double, Float, Long, Integer; powObjects on two Integers returns a Double;
 * non-numbers yield null or false; dividing Integer 1 by 0 yields null.
 */
package com.TordaLia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectConvertServiceTest {
	
	ObjectConvertService ocs = new ObjectConvertService();
	
	@Test
	public void resultTypeFollowsDoubleFloatLongIntegerOrder(){
		assertEquals(3.5, ocs.addObjects(1, 2.5));
		assertEquals(3.5f, ocs.subtractObjects(5.5f, 2L));
		assertEquals(6L, ocs.multiplyObjects(2L, 3));
		assertEquals(5, ocs.addObjects(2, 3));
		assertEquals(8.0, ocs.powObjects(2, 3));
	}
	
	@Test
	public void integerDivisionTruncatesAndZeroDivisorAnswersNull(){
		// Two Integers divide as integers, so 7 / 2 is 3; a Double operand gives 3.5.
		assertEquals(3, ocs.divideObjects(7, 2));
		assertEquals(3.5, ocs.divideObjects(7.0, 2));
		assertNull(ocs.divideObjects(1, 0));
	}
	
	@Test
	public void nonNumbersAnswerNullOrFalse(){
		assertNull(ocs.addObjects("1", 2));
		assertNull(ocs.minMaxObject(new Object[]{1, "2"}, 2));
		assertFalse(ocs.isGreaterThanObjects("2", 1));
	}
	
	@Test
	public void minMaxObjectComparesInWidestType(){
		Object[] values = {1, 2.5, -3};
		// Mode 1 is the minimum and 2 the maximum, returned in the widest type, so Integer -3
		// comes back as -3.0; mode 3 gives null.
		assertEquals(-3.0, ocs.minMaxObject(values, 1));
		assertEquals(2.5, ocs.minMaxObject(values, 2));
		assertEquals(4L, ocs.minMaxObject(new Object[]{4L, 2}, 2));
		assertNull(ocs.minMaxObject(values, 3));
	}
	
	@Test
	public void isGreaterThanObjectsIsStrict(){
		assertTrue(ocs.isGreaterThanObjects(2, 1));
		assertFalse(ocs.isGreaterThanObjects(1, 1));
		assertTrue(ocs.isGreaterThanObjects(2.5, 2));
		assertFalse(ocs.isGreaterThanObjects(1L, 2));
	}
}
