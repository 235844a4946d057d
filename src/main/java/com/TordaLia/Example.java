package com.TordaLia;

import com.TordaLia.model.TrainingData;
import com.TordaLia.service.LoadSaveNNSService;
import com.TordaLia.service.NeuralNetworkService;

import java.util.Arrays;
import java.util.List;

/**
 * Learns logical OR, saves the network to the folder given as the first argument (default the
 * current folder) and loads it back. The third input is a constant 1.0, since the network has no
 * bias weights.
 */
public class Example {
	
	public static void main(String[] args){
		String folder = (args.length > 0) ? args[0] : "./";
		NeuralNetworkService nns = new NeuralNetworkService(3, 1);
		nns.populateWithOutput(new Object[]{0.0, 0.0, 1.0}, new Object[]{0.0});
		nns.populateWithOutput(new Object[]{0.0, 1.0, 1.0}, new Object[]{1.0});
		nns.populateWithOutput(new Object[]{1.0, 0.0, 1.0}, new Object[]{1.0});
		nns.populateWithOutput(new Object[]{1.0, 1.0, 1.0}, new Object[]{1.0});
		List<TrainingData> samples = nns.getTrainingData();
		
		printPredictions("Before training", nns, samples);
		for(int round = 0; round < 500; round++)
			for(TrainingData td : samples)
				nns.backpropagate(td, 2, 3, false);
		printPredictions("After training", nns, samples);
		
		LoadSaveNNSService lss = new LoadSaveNNSService();
		if(!lss.saveNeuralNetworkService(nns, folder))
			return;
		NeuralNetworkService loaded = lss.loadNeuralNetworkService(folder + "NeuralNetworkServiceState.json");
		printPredictions("After loading", loaded, samples);
	}
	
	private static void printPredictions(String title, NeuralNetworkService nns, List<TrainingData> samples){
		System.out.println(title + ":");
		for(TrainingData td : samples)
			System.out.println(Arrays.toString(td.getInput()) + " -> " + Arrays.toString(nns.propagate(td, 2)) + " (expected " + Arrays.toString(td.getOutput()) + ")");
	}
}
