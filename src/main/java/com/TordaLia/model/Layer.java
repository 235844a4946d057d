/*
 * Holds one network layer: a Perceptron whose sizeN by sizeM weight matrix feeds this layer from
 * the previous one, plus the layer's current output values. When built by size, the values start
 * as sizeM zeros.
 */
package com.TordaLia.model;

public class Layer {
	int sizeM;
	int sizeN;
	Perceptron perc;
	Object[] values;
	
	public Layer(int sizeN, int sizeM){
		this.sizeN = sizeN;
		this.sizeM = sizeM;
		this.values = fillValuesWithZeros(sizeM);
		// The weights are random doubles in the range -5 to 5. The activation mode stored on the
		// Perceptron is 2.
		this.perc = new Perceptron(sizeN, sizeM, 2);
		perc.randomizeWeightMatrix();
	}
	
	public Layer(Perceptron perc, Object[] values, int sizeN, int sizeM){
		this.perc = perc;
		this.values = values;
		this.sizeN = sizeN;
		this.sizeM = sizeM;
	}
	
	private Object[] fillValuesWithZeros(int size){
		Object[] valuesWithZeros = new Object[size];
		for(int i = 0; i < size; i++)
			valuesWithZeros[i] = 0;
		return valuesWithZeros;
	}

	public Perceptron getPerc() {
		return perc;
	}
	
	public void setValues(Object[] values) {
		this.values = values;
	}
	
	public Object[] getValues() {
		return values;
	}

	public int getSizeM() {
		return sizeM;
	}
	
	
}
