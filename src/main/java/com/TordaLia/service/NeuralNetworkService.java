package com.TordaLia.service;

import com.TordaLia.model.Layer;
import com.TordaLia.model.TrainingData;

import java.util.ArrayList;
import java.util.List;

public class NeuralNetworkService{
	
	int inSize;
	int outSize;
	List<TrainingData> trainingData = new ArrayList<TrainingData>();
	List<Layer> layers;
	VectorMatrixService vms;
	ObjectConvertService ocs;
	
	/**
	 * Layer 0 only holds the inputs and has a weight matrix with no rows; layer 1 maps sizeN
	 * inputs to sizeM outputs.
	 */
	public NeuralNetworkService(int sizeN, int sizeM){
		layers = new ArrayList<Layer>();
		layers.add(new Layer(0, sizeN));
		layers.add(new Layer(sizeN, sizeM));
		this.inSize = sizeN;
		this.outSize = sizeM;
		vms = new VectorMatrixService();
		ocs = new ObjectConvertService();
	}
	
	NeuralNetworkService(int sizeN, int sizeM, List<Layer> layers){
		this.layers = layers;
		this.inSize = sizeN;
		this.outSize = sizeM;
		vms = new VectorMatrixService();
		ocs = new ObjectConvertService();
	}
	
	public void populate(Object[] input){
		trainingData.add(new TrainingData(input));
	}
	
	public void populateWithOutput(Object[] input, Object[] output){
		trainingData.add(new TrainingData(input, output));
	}
	
	public List<TrainingData> getTrainingData() {
		return trainingData;
	}
	
	/**
	 * Keeps every layer except the output layer, then adds a hidden layer of sizeN fed by the last
	 * kept layer and a new random output layer. The old output weights are dropped. For sizes 3,2,
	 * appendLayer(4) gives 3,4,2.
	 */
	public void appendLayer(int sizeN){
		List<Layer> newLayers = new ArrayList<Layer>();
		int last = 0;
		for(int i = 0; i < layers.size()-1; i++){
			newLayers.add(layers.get(i));
			last = layers.get(i).getSizeM();
		}
		newLayers.add(new Layer(last, sizeN));
		newLayers.add(new Layer(sizeN, this.outSize));
		this.layers = newLayers;
	}

	public Object[] propagate(TrainingData td, int actFunPropagationMode){
		/*Propagation through each layer, we are trying to reach the output layer*/
		Object[] vec = td.getInput();
		layers.get(0).setValues(vec);
		// Starts at 1 because layer 0 has no weights to apply.
		for(int i = 1 ; i < layers.size(); i++){
			// A row vector times an N-by-M matrix gives M values, so the vector length must equal
			// the layer's sizeN.
			vec = vms.convertMatrixToArray(vms.matrixMultiplication(vms.convertToMatrixHorizontal(vec), layers.get(i).getPerc().getWeightMatrix()));
			Object[] temp = new Object[vec.length];
			for(int j = 0; j < vec.length; j++)
				temp[j] = layers.get(i).getPerc().activationFunction(vec[j], 0.0, 1.0, ocs, actFunPropagationMode);
			// Activated values are stored on the layer because backpropagate reads them.
			layers.get(i).setValues(temp);
			vec = temp;
		}
		return vec;	
	}

	public void backpropagate(TrainingData td, int actFunPropagationMode, int actFunBackpropagationMode, boolean printData){
		/*Backpropagation. For calculation of new weights*/
		Object[] errorList = calculateError(td, actFunPropagationMode);
		if(errorList == null)
			return;
		int nLay = layers.size()-1;
		/*
		Error-list is a list of made errors while propagating. Error is expired with every new layer. We need to calculate new errors.
		*/
		if(printData)
			vms.printArray(errorList, "ErrorList");
		// Walks from the output layer down to layer 1; layer nLay-i-1 supplies the inputs of the
		// current layer.
		for(int i = 0; i < nLay; i++){

			Object[] tempVec = new Object[layers.get(nLay-i).getValues().length];
			for(int j = 0; j < tempVec.length; j++){
				tempVec[j] = layers.get(nLay-i).getPerc().activationFunction(layers.get(nLay-i).getValues()[j], 0.0, 1.0, ocs, actFunBackpropagationMode);
			}
			Object[] delta = vms.vectorScalarMultiplication(errorList, tempVec);
			// The error is passed back through the weights before this layer's weights are
			// updated, so it uses the old weights. Delta is negated so that the error keeps the sign
			// of given minus predicted, as the output error has.
			errorList = vms.convertMatrixToArray(vms.matrixMultiplication(vms.matrixScalarMultiplication(vms.convertToMatrixHorizontal(delta), new Object[][]{{-1}}), vms.matrixTranspose(layers.get(nLay-i).getPerc().getWeightMatrix())));
			if(printData){
				vms.printArray(errorList, "ErrorList");
				vms.printArray(delta, "Delta");
			}
			
			Object[][] matrixToTranspose = vms.matrixScalarMultiplication(vms.convertToMatrixHorizontal(layers.get(nLay-i-1).getValues()), vms.convertToMatrixVertical(delta));
			// Subtracts the transposed product of the previous values and delta with no scaling
			// step.
			layers.get(nLay-i).getPerc().setWeightMatrix(vms.matrixSubtraction(layers.get(nLay-i).getPerc().getWeightMatrix(), vms.matrixTranspose(matrixToTranspose)));
			if(printData)
				System.out.println("----------------------------------------------------------------");
		}			
	}
	
	private Object[] calculateError(TrainingData td, int actFunPropagationMode){
		/*
		Calculating errors.
		Error equals output given in training data minus predicted output.
		*/
		Object[] trainingDataOutput = td.getOutput();
		Object[] prediction = propagate(td, actFunPropagationMode);
		try{
			// A mismatched length or a null output prints a trace and makes the method return
			// null.
			if(trainingDataOutput.length == prediction.length){
				Object[] errorVal = new Object[trainingDataOutput.length];
				for(int i = 0; i < trainingDataOutput.length; i++)
					errorVal[i] = ocs.subtractObjects(trainingDataOutput[i], prediction[i]); // errorValue difference between given output and predicted output. given - predicted
				return errorVal;
			}
			else
				throw new Exception("Sizes of lists are not equal");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	/**
	 * Scales in place to [0,1]: 2.0, 4.0 and 6.0 give 0, 0.5 and 1. Inputs that are all equal make
	 * the distance zero.
	 */
	private Object[] outputNormalizationGraduation(Object[] output) {
		Object minValue = ocs.minMaxObject(output, 1);
		Object maxValue = ocs.minMaxObject(output, 2);
		Object distance = ocs.subtractObjects(maxValue, minValue);
		
		for(int i = 0; i < output.length; i++){
			output[i] = ocs.subtractObjects(ocs.divideObjects(output[i], distance), ocs.divideObjects(minValue, distance));
		}
		return output;
	}
	
	/**
	 * Scales in place to unit length: 3.0 and 4.0 give 0.6 and 0.8.
	 */
	private Object[] outputNormalizationSquareRoot(Object[] output) {
		Object vecLength = 0;
		Object vecSum = 0;
		for (Object value : output)
			vecSum = ocs.addObjects(vecSum, ocs.powObjects(value, 2));
		vecLength = ocs.sqrtObject(vecSum);
		for(int i = 0; i < output.length; i++)
			output[i] = ocs.divideObjects(output[i], vecLength);
		return output;
	}

}
