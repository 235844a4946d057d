/*
 * Does arithmetic and comparison on boxed numbers. Each operation picks the widest type present
 * among its operands, in the order Double, Float, Long, then Integer, and parses both operands
 * from their string form into that type. Any other Number type goes through the Integer path. Bad
 * input is caught, printed, and turned into null, or into false for the comparison.
 */
package com.TordaLia.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObjectConvertService {
	
	/**
	 * Sums two numbers. For example, (1, 2.5) gives Double 3.5, while (2, 3) gives Integer 5.
	 */
	public Object addObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				// Double is checked first, so a single Double operand makes the whole result a
				// Double.
				if(a instanceof Double || b instanceof Double)
					return Double.valueOf(a.toString()) + Double.valueOf(b.toString());
				else if(a instanceof Float || b instanceof Float)
					return Float.valueOf(a.toString()) + Float.valueOf(b.toString());
				else if(a instanceof Long || b instanceof Long)
					return Long.valueOf(a.toString()) + Long.valueOf(b.toString());
				// Short and Byte values parse here. A Number whose string is not an int, such as
				// "1.5" from a BigDecimal, throws NumberFormatException and leads to null. Integer
				// overflow wraps around.
				return Integer.valueOf(a.toString()) + Integer.valueOf(b.toString());
			}
			else 
				throw new Exception("Objects which are you trying to add are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Subtracts b from a under the same type rule. For example, (1, 0.25) gives 0.75.
	 */
	public Object subtractObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				if(a instanceof Double || b instanceof Double)
					return Double.valueOf(a.toString()) - Double.valueOf(b.toString());
				else if(a instanceof Float || b instanceof Float)
					return Float.valueOf(a.toString()) - Float.valueOf(b.toString());
				else if(a instanceof Long || b instanceof Long)
					return Long.valueOf(a.toString()) - Long.valueOf(b.toString());
				return Integer.valueOf(a.toString()) - Integer.valueOf(b.toString());
			}
			else 
				throw new Exception("Objects which are you trying to subtract are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Long and Integer products wrap around on overflow rather than widening.
	 */
	public Object multiplyObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				if(a instanceof Double || b instanceof Double)
					return Double.valueOf(a.toString()) * Double.valueOf(b.toString());
				else if(a instanceof Float || b instanceof Float)
					return Float.valueOf(a.toString()) * Float.valueOf(b.toString());
				else if(a instanceof Long || b instanceof Long)
					return Long.valueOf(a.toString()) * Long.valueOf(b.toString());
				return Integer.valueOf(a.toString()) * Integer.valueOf(b.toString());
			}
			else 
				throw new Exception("Objects which are you trying to multiply are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Two integers divide with truncation: (1, 2) gives 0, but (1, 2.0) gives 0.5. An integer
	 * divide by zero throws ArithmeticException and gives null. A Double divide by zero gives
	 * Infinity or NaN.
	 */
	public Object divideObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				if(a instanceof Double || b instanceof Double)
					return Double.valueOf(a.toString()) / Double.valueOf(b.toString());
				else if(a instanceof Float || b instanceof Float)
					return Float.valueOf(a.toString()) / Float.valueOf(b.toString());
				else if(a instanceof Long || b instanceof Long)
					return Long.valueOf(a.toString()) / Long.valueOf(b.toString());
				return Integer.valueOf(a.toString()) / Integer.valueOf(b.toString());
			}
			else 
				throw new Exception("Objects which are you trying to divide are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Raises a to the power b. Every branch goes through Math.pow, so the result is always a
	 * Double: (2, 3) gives 8.0.
	 */
	public Object powObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				if(a instanceof Double || b instanceof Double)
					return Math.pow(Double.valueOf(a.toString()), Double.valueOf(b.toString()));
				else if(a instanceof Float || b instanceof Float)
					return Math.pow(Float.valueOf(a.toString()), Float.valueOf(b.toString()));
				else if(a instanceof Long || b instanceof Long)
					return Math.pow(Long.valueOf(a.toString()), Long.valueOf(b.toString()));
				return Math.pow(Integer.valueOf(a.toString()), Integer.valueOf(b.toString()));
			}
			else 
				throw new Exception("Objects which are you trying to pow are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The result is always a Double. A negative input gives NaN.
	 */
	public Object sqrtObject(Object a){
		try {
			if(a instanceof Number){
				if (a instanceof Double)
					return Math.sqrt(Double.valueOf(a.toString()));
				else if (a instanceof Float)
					return Math.sqrt(Float.valueOf(a.toString()));
				else if (a instanceof Long)
					return Math.sqrt(Long.valueOf(a.toString()));
				return Math.sqrt(Integer.valueOf(a.toString()));
			}
			else 
				throw new Exception("Object which are you trying to sqrt is not Number.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * 1 - Minimum
	 * 2 - Maximum
	 */
	public Object minMaxObject(Object[] objects, int mode){
		// Mode 1 returns the minimum and mode 2 the maximum. A first pass counts the types present
		// so all elements are converted to one common type. For example, {1, 2.5, 3L} contains a
		// Double, so all become Doubles and mode 2 returns 3.0.
		try{
			if(mode == 1 || mode == 2){
				int doubleCounter = 0;
				int floatCounter = 0;
				int longCounter = 0;
				// A null or non-Number element throws at once.
				for(int i = 0; i < objects.length; i++){
					if(objects[i] instanceof Number){
						if(objects[i] instanceof Double)
							doubleCounter++;
						else if(objects[i] instanceof Float)
							floatCounter++;
						else if(objects[i] instanceof Long)
							longCounter++;
					}
					else
						if(mode == 1)
							throw new Exception("Object in which are you trying to find min value is not Number.");
						else if(mode == 2)
							throw new Exception("Object in which are you trying to find max value is not Number.");
				}	
				
				// An empty array leaves all counters at zero. It then reaches the Integer branch,
				// where Collections.min or max throws NoSuchElementException, which is caught and
				// gives null.
				if(doubleCounter > 0){
					List<Double> converted = new ArrayList<Double>();
					for(int i = 0; i < objects.length; i++)
						converted.add(Double.valueOf(objects[i].toString()));
					if(mode == 1)
						return Collections.min(converted);
					else if(mode == 2)
						return Collections.max(converted);
				}
				else if(floatCounter > 0){
					List<Float> converted = new ArrayList<Float>();
					for(int i = 0; i < objects.length; i++)
						converted.add(Float.valueOf(objects[i].toString()));
					if(mode == 1)
						return Collections.min(converted);
					else if(mode == 2)
						return Collections.max(converted);
				}
				else if(longCounter > 0){
					List<Long> converted = new ArrayList<Long>();
					for(int i = 0; i < objects.length; i++)
						converted.add(Long.valueOf(objects[i].toString()));
					if(mode == 1)
						return Collections.min(converted);
					else if(mode == 2)
						return Collections.max(converted);
				}
				else{
					// Non-integer Number types other than Double, Float and Long fail to parse
					// here and give null.
					List<Integer> converted = new ArrayList<Integer>();
					for(int i = 0; i < objects.length; i++)
						converted.add(Integer.valueOf(objects[i].toString()));
					if(mode == 1)
						return Collections.min(converted);
					else if(mode == 2)
						return Collections.max(converted);	
				}
			}
			else
				throw new Exception("Entered function mode is not valid.");
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A strict greater-than test, so equal values give false.
	 */
	public boolean isGreaterThanObjects(Object a, Object b){
		try {
			if(a instanceof Number && b instanceof Number){
				if(a instanceof Double || b instanceof Double){
					if (Double.valueOf(a.toString()) > Double.valueOf(b.toString()))
						return true;
					else
						return false;
				}
				else if(a instanceof Float || b instanceof Float){
					if (Float.valueOf(a.toString()) > Float.valueOf(b.toString()))
						return true;
					else
						return false;
				}
				else if(a instanceof Long || b instanceof Long){
					if (Long.valueOf(a.toString()) > Long.valueOf(b.toString()))
						return true;
					else
						return false;
				}
				// The test is written as "<= then false", which has the same strict meaning as the
				// other branches: (3, 3) gives false.
				if (Integer.valueOf(a.toString()) <= Integer.valueOf(b.toString()))
					return false;
				else
					return true;
			}
			else 
				throw new Exception("Objects which are you trying to compare with: > are not Numbers.");
		} catch(Exception e){
			e.printStackTrace();
			// On bad input the result is false, the same as "not greater".
			return false;
		}
	}

}
