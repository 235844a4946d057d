package com.TordaLia.model;

public class TrainingData {

	Object[] input; /* Data given in neural network's train/test phase */
	Object[] output; /* Output which neural network should be */
	
	/**
	 * Output stays null here, so this sample cannot go through calculateError.
	 */
	public TrainingData(Object[] input){
		this.input = input;
	}
	
	public TrainingData(Object[] input, Object[] output){
		this.input = input;
		this.output = output;
	}

	public Object[] getInput() {
		return input;
	}
	
	public Object[] getOutput() {
		return output;
	}
	
	
}
