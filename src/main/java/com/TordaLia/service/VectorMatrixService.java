package com.TordaLia.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vector and matrix operations on boxed numbers; every element is computed through
 * ObjectConvertService, so its type rules hold here too.
 */
public class VectorMatrixService {
	
	ObjectConvertService ocs = new ObjectConvertService();
	
	/*
	 * 1 x n matrix, with the vector as its one row.
	 */
	public Object[][] convertToMatrixHorizontal(Object[] vector){
		return new Object[][]{ vector };
	}
	
	/*
	 * n x 1 matrix, with the vector as its one column.
	 */
	public Object[][] convertToMatrixVertical(Object[] vector){
		Object[][] matrix = new Object[vector.length][1];
		for(int i = 0; i < vector.length; i++)
			matrix[i][0] = vector[i];
		return matrix;
	}
	
	/*
	 * The elements, row after row.
	 */
	public Object[] convertMatrixToArray(Object[][] matrix){
		List<Object> elements = new ArrayList<Object>();
		for(Object[] row : matrix)
			elements.addAll(Arrays.asList(row));
		return elements.toArray();
	}
	
	/*
	 * n x k times k x m gives n x m.
	 */
	public Object[][] matrixMultiplication(Object[][] a, Object[][] b){
		Object[][] result = new Object[a.length][b[0].length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < b[0].length; j++){
				Object sum = 0;
				for(int k = 0; k < b.length; k++)
					sum = ocs.addObjects(sum, ocs.multiplyObjects(a[i][k], b[k][j]));
				result[i][j] = sum;
			}
		return result;
	}
	
	public Object[][] matrixTranspose(Object[][] matrix){
		Object[][] result = new Object[matrix[0].length][matrix.length];
		for(int i = 0; i < matrix.length; i++)
			for(int j = 0; j < matrix[0].length; j++)
				result[j][i] = matrix[i][j];
		return result;
	}
	
	/*
	 * Element by element: a[i] * b[i].
	 */
	public Object[] vectorScalarMultiplication(Object[] a, Object[] b){
		Object[] result = new Object[a.length];
		for(int i = 0; i < a.length; i++)
			result[i] = ocs.multiplyObjects(a[i], b[i]);
		return result;
	}
	
	/*
	 * row is 1 x n and column is m x 1; row i of the m x n result is row scaled by column[i][0].
	 */
	public Object[][] matrixScalarMultiplication(Object[][] row, Object[][] column){
		Object[][] result = new Object[column.length][row[0].length];
		for(int i = 0; i < column.length; i++)
			for(int j = 0; j < row[0].length; j++)
				result[i][j] = ocs.multiplyObjects(column[i][0], row[0][j]);
		return result;
	}
	
	/*
	 * Element by element: a - b.
	 */
	public Object[][] matrixSubtraction(Object[][] a, Object[][] b){
		Object[][] result = new Object[a.length][];
		for(int i = 0; i < a.length; i++){
			result[i] = new Object[a[i].length];
			for(int j = 0; j < a[i].length; j++)
				result[i][j] = ocs.subtractObjects(a[i][j], b[i][j]);
		}
		return result;
	}
	
	public void printArray(Object[] array, String name){
		System.out.println(name + ": " + Arrays.toString(array));
	}
}
