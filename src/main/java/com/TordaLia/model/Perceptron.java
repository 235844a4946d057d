package com.TordaLia.model;

import com.TordaLia.service.ObjectConvertService;

import java.util.Arrays;
import java.util.Random;

public class Perceptron{

	Object[][] weightMatrix;
	int actFun;
	int sizeN;
	int sizeM;
	
	/*
	 * SizeN and sizeM are perceptron's size, where sizeN refers to rows, and sizeM refers to columns
	 * Placing proper number N and M is required for proper operation.
	 * Proper calculations for number N and M is: N*M where N is previous layer neurons amount and M is current layer amount.
	 */
	
	public Perceptron(int sizeN, int sizeM, int actFun){
		this.sizeN = sizeN;
		this.sizeM = sizeM;
		this.weightMatrix = new Object[sizeN][sizeM];
		initializeWeightMatrix(weightMatrix);
		this.actFun = actFun;
	}

	/*
	 * Constructor, where weightMatrix is the weight matrix.
	 */
	
	public Perceptron(Object[][] weightMatrix, int sizeN, int sizeM, int actFun){
		this.sizeN = sizeN;
		this.sizeM = sizeM;
		// The matrix is stored as given, and sizeN and sizeM are not checked against its real
		// shape.
		this.weightMatrix = weightMatrix;
		this.actFun = actFun;
	}
	/*
	 * Function which initializes weight matrix with default values.
	 */
	private void initializeWeightMatrix(Object[][] weightMatrix){
		// Fills with boxed Integer zeros; randomizeWeightMatrix later replaces them with Doubles.
		for(int i = 0; i < sizeN; i++)
		    Arrays.fill(weightMatrix[i], 0);
	}
	
	/*
	Conversion modes:
	1 - (x >= a) ? 1:0
	2 - 1/(1+exp(x)) sigmoid +/- 
	3 - x(1-x) - only for trained values
	*/
	public Object activationFunction(Object x, Object a, Object beta, ObjectConvertService ocs, int mode){ /* Conversion function */
		// beta is not read by any mode, and an unknown mode returns null.
		switch(mode){
			case 1:
				// Mode 1 returns 1 when x >= a and 0 when a > x.
				return (ocs.isGreaterThanObjects(a, x)) ? 0:1;
			case 2:
				// Computes 1/(1+e^x); x = 0 gives 0.5.
				return ocs.divideObjects(1, ocs.addObjects(1, ocs.powObjects(Math.E, x)));
			case 3:
				// Expects an already activated value, for example 0.5 gives 0.25.
				return ocs.multiplyObjects(x, ocs.subtractObjects(1, x));
			default:
				return null;
		}
	}

	public void randomizeWeightMatrix(){
		Random rand = new Random();
		// Each weight becomes a Double drawn uniformly from [-5, 5).
		for(int i = 0; i < sizeN; i++)
			for(int j = 0; j < sizeM; j++)
				weightMatrix[i][j] = (rand.nextDouble()*10.0)-5.0;
	}
	
	public Object[][] getWeightMatrix() {
		return weightMatrix;
	}
	
	public void setWeightMatrix(Object[][] weightMatrix) {
		this.weightMatrix = weightMatrix;
	}

	
	
}
