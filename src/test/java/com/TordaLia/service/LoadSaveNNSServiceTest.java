/*
 * Round-trips a network through LoadSaveNNSService: save writes NeuralNetworkServiceState.json
 * into the given folder path, load reads that file back, and the loaded network must predict
 * exactly what it did before saving, also after a second save and load of the loaded copy. Loading
 * a missing file returns null.
 */
package com.TordaLia.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.TordaLia.model.TrainingData;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadSaveNNSServiceTest {
	
	/**
	 * TemporaryFolder gives each test fresh folders and deletes them afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void savedAndLoadedTwiceNetworkPredictsTheSame() throws Exception {
		LoadSaveNNSService lss = new LoadSaveNNSService();
		NeuralNetworkService nns = new NeuralNetworkService(3, 2);
		nns.appendLayer(4);
		// Integer inputs meet the loaded Double weights in ObjectConvertService.
		TrainingData td = new TrainingData(new Object[]{1, 0, 2});
		Object[] expected = nns.propagate(td, 2);
		
		// The path ends in File.separator because the file name is appended to it directly.
		String first = folder.newFolder("a").getPath() + File.separator;
		lss.saveNeuralNetworkService(nns, first);
		NeuralNetworkService loaded = lss.loadNeuralNetworkService(first + "NeuralNetworkServiceState.json");
		assertArrayEquals(expected, loaded.propagate(td, 2));
		
		String second = folder.newFolder("b").getPath() + File.separator;
		lss.saveNeuralNetworkService(loaded, second);
		NeuralNetworkService reloaded = lss.loadNeuralNetworkService(second + "NeuralNetworkServiceState.json");
		assertArrayEquals(expected, reloaded.propagate(td, 2));
	}
	
	@Test
	public void loadingMissingFileAnswersNull(){
		assertNull(new LoadSaveNNSService().loadNeuralNetworkService(folder.getRoot().getPath() + File.separator + "missing.json"));
	}
}
