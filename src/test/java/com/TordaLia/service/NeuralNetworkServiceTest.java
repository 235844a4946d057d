/*
 * Exercises NeuralNetworkService: propagate with a hand-set weight matrix, appendLayer placing a
 * hidden layer before the output layer, and backpropagate training on four-row truth tables for OR
 * and XOR until each prediction lies within 0.2 of its target. The tests read the layers field
 * directly, so they must stay in the same package. The last test swaps System.out to capture the
 * trace that backpropagate's final argument turns on.
 */
package com.TordaLia.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.TordaLia.model.TrainingData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class NeuralNetworkServiceTest {
	
	@Test
	public void propagateAppliesWeightsAndActivation(){
		NeuralNetworkService nns = new NeuralNetworkService(3, 2);
		// The matrix is 3 inputs by 2 outputs: sums are 1*0.5+2*0.25-1*1.0 = 0.0 and
		// 1*-1.0+2*0.0-1*2.0 = -3.0.
		nns.layers.get(1).getPerc().setWeightMatrix(new Object[][]{{0.5, -1.0}, {0.25, 0.0}, {1.0, 2.0}});
		TrainingData td = new TrainingData(new Object[]{1.0, 2.0, -1.0});
		// Weighted sums are 0.0 and -3.0.
		Object[] prediction = nns.propagate(td, 2);
		assertEquals(2, prediction.length);
		assertEquals(0.5, (Double) prediction[0], 1e-12);
		// For the sum -3.0 the expected value is 1/(1+e^-3), about 0.953.
		assertEquals(1/(1+Math.exp(-3.0)), (Double) prediction[1], 1e-12);
		// With mode 1 the same sums give Integer 1 for 0.0 and 0 for -3.0.
		assertArrayEquals(new Object[]{1, 0}, nns.propagate(td, 1));
	}
	
	@Test
	public void appendLayerInsertsHiddenLayerBeforeOutput(){
		NeuralNetworkService nns = new NeuralNetworkService(3, 2);
		nns.appendLayer(4);
		// The input layer keeps size 3, the appended 4 sits in the middle and the output size 2
		// stays last.
		assertEquals(3, nns.layers.size());
		assertEquals(3, nns.layers.get(0).getSizeM());
		assertEquals(4, nns.layers.get(1).getSizeM());
		assertEquals(2, nns.layers.get(2).getSizeM());
		assertEquals(2, nns.propagate(new TrainingData(new Object[]{1.0, 0.0, 1.0}), 2).length);
	}
	
	@Test
	public void backpropagateLearnsLogicalOr(){
		NeuralNetworkService nns = new NeuralNetworkService(3, 1);
		// Starting from all weights 1.0, the sums for the four rows are 1, 2, 2 and 3.
		nns.layers.get(1).getPerc().setWeightMatrix(new Object[][]{{1.0}, {1.0}, {1.0}});
		assertLearns(nns, 1.0, 500);
	}
	
	@Test
	public void backpropagateTrainsHiddenLayerOnXor(){
		NeuralNetworkService nns = new NeuralNetworkService(3, 1);
		nns.appendLayer(2);
		// XOR needs the hidden layer of 2; these weights give a 3 x 2 hidden matrix and a 2 x 1
		// output matrix, matching sizes 3, 2 and 1.
		nns.layers.get(1).getPerc().setWeightMatrix(new Object[][]{{-1.5, -1.5}, {1.5, 1.5}, {-1.5, -2.0}});
		nns.layers.get(2).getPerc().setWeightMatrix(new Object[][]{{-2.0}, {1.5}});
		assertLearns(nns, 0.0, 1000);
	}
	
	/**
	 * Trains on the truth table of two inputs and a constant 1.0, where only 1,1 gives
	 * outputForBoth, and checks every prediction.
	 */
	private void assertLearns(NeuralNetworkService nns, Object outputForBoth, int rounds){
		nns.populateWithOutput(new Object[]{0.0, 0.0, 1.0}, new Object[]{0.0});
		nns.populateWithOutput(new Object[]{0.0, 1.0, 1.0}, new Object[]{1.0});
		nns.populateWithOutput(new Object[]{1.0, 0.0, 1.0}, new Object[]{1.0});
		nns.populateWithOutput(new Object[]{1.0, 1.0, 1.0}, new Object[]{outputForBoth});
		// The last argument false suppresses the trace that backpropagatePrintsTraceWhenAsked
		// captures.
		for(int round = 0; round < rounds; round++)
			for(TrainingData td : nns.getTrainingData())
				nns.backpropagate(td, 2, 3, false);
		for(TrainingData td : nns.getTrainingData())
			assertEquals((Double) td.getOutput()[0], (Double) nns.propagate(td, 2)[0], 0.2);
	}
	
	@Test
	public void backpropagatePrintsTraceWhenAsked(){
		NeuralNetworkService nns = new NeuralNetworkService(2, 1);
		nns.appendLayer(2);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// System.out is restored in finally, so a failing backpropagate does not leave later tests
		// printing into the buffer.
		System.setOut(new PrintStream(out));
		try {
			nns.backpropagate(new TrainingData(new Object[]{1.0, 0.0}, new Object[]{1.0}), 2, 3, true);
		} finally {
			System.setOut(original);
		}
		// Only the presence of the ErrorList and Delta labels is checked, not the printed values.
		assertTrue(out.toString().contains("ErrorList: ["));
		assertTrue(out.toString().contains("Delta: ["));
	}
}
