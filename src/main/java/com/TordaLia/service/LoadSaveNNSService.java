/*
 * Saves a NeuralNetworkService to a JSON file with Gson and rebuilds one from such a file with
 * org.json. Loading reads the whole file, takes inSize and outSize, then rebuilds each layer in
 * file order from its sizes, weight matrix, activation mode and values, using the full Layer and
 * Perceptron constructors. Neither method throws: failures print a stack trace and give false or
 * null.
 */
package com.TordaLia.service;

import com.TordaLia.model.Layer;
import com.TordaLia.model.Perceptron;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSaveNNSService {
	
	public boolean saveNeuralNetworkService(NeuralNetworkService nns, String fileSaveDestination){
		try {
			// The file name is appended to the destination with no separator, so "out/" writes
			// "out/NeuralNetworkServiceState.json" but "out" writes
			// "outNeuralNetworkServiceState.json". FileOutputStream replaces any existing file.
			PrintWriter pw = new PrintWriter(new FileOutputStream(fileSaveDestination+"NeuralNetworkServiceState.json")); 
			pw.print(new GsonBuilder().setDateFormat("yyyy/MM/dd").create().toJson(nns));
			pw.close();
			System.out.println("\nDone. Neural network was saved to specified file.");
			return true;
		} catch (FileNotFoundException e) {
			
			// A file that cannot be opened prints a trace and returns false.
			e.printStackTrace();
			return false;
		}	
	}
	
	public NeuralNetworkService loadNeuralNetworkService(String filePath){
		try {
			// A missing key such as "inSize" raises JSONException, which is caught below and gives
			// null.
			JSONObject neuralNetworkServiceObject = new JSONObject(readFile(filePath, StandardCharsets.UTF_8));
			Integer inSize = neuralNetworkServiceObject.getInt("inSize");
			Integer outSize = neuralNetworkServiceObject.getInt("outSize");
			JSONArray layersArray = neuralNetworkServiceObject.getJSONArray("layers");
			// These hold the current layer's settings and are overwritten on each pass.
			Integer layerSizeN = 0, layerSizeM = 0, perceptronActFun = 0, perceptronSizeN = 0, perceptronSizeM = 0;
			List<Layer> layers = new ArrayList<Layer>();
			// weightMatrix and values live outside the loop, so a layer with an empty array keeps
			// the previous layer's data, or an empty matrix for the first layer.
			Object[][] weightMatrix = new Object[0][0];
			Object[] values = null;
			for(int i = 0; i < layersArray.length(); i++){
				layerSizeN = layersArray.getJSONObject(i).getInt("sizeN");
				layerSizeM = layersArray.getJSONObject(i).getInt("sizeM");
				JSONObject perceptronObject = layersArray.getJSONObject(i).getJSONObject("perc");
				JSONArray weightMatrixArray = perceptronObject.getJSONArray("weightMatrix");
				if(weightMatrixArray.length() != 0){
					// The column count comes from the first row, so all rows must be the same
					// length. A longer later row throws an out-of-bounds exception, which the
					// catch below does not handle.
					weightMatrix = new Object[weightMatrixArray.length()][weightMatrixArray.getJSONArray(0).length()];
					for(int j = 0; j < weightMatrixArray.length(); j++){
						JSONArray weightMatrixRowArray = weightMatrixArray.getJSONArray(j);
						for(int k = 0; k < weightMatrixRowArray.length(); k++)
							weightMatrix[j][k] = weightMatrixRowArray.get(k);
					}
				}
				perceptronActFun = perceptronObject.getInt("actFun");
				perceptronSizeN = perceptronObject.getInt("sizeN");
				perceptronSizeM = perceptronObject.getInt("sizeM");
				JSONArray valuesArray = layersArray.getJSONObject(i).getJSONArray("values");
				if(valuesArray.length() != 0){
					values = new Object[valuesArray.length()];
					for(int j = 0; j < valuesArray.length(); j++)
						values[j] = valuesArray.get(j);
				}
				// The Perceptron takes its sizes from its own fields, not from the layer's sizeN
				// and sizeM.
				layers.add(new Layer(new Perceptron(weightMatrix, perceptronSizeN, perceptronSizeM, perceptronActFun), values, layerSizeN, layerSizeM));
			}
			System.out.println("\nNeural network was loaded successfully.");
			// Only inSize, outSize and layers are read back, so the returned service starts with
			// an empty training-data list.
			return new NeuralNetworkService(inSize, outSize, layers);
		} catch (JSONException | IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private String readFile(String filePath, Charset encoding) throws IOException{
		byte[] encoded = Files.readAllBytes(Paths.get(filePath));
		return new String(encoded, encoding);
	}
}
