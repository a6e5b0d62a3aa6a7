/*
 * Keeps an ordered list of key-value pairs in two parallel JMVectors, where index i of the key
 * vector pairs with index i of the value vector. add and remove change both vectors together so
 * the indices stay aligned. Each lookup is a linear scan that returns the first match, and
 * duplicate keys are allowed.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.structure.JMStructure;

public final class JMTable<T, Y>  extends JMStructure {
	/**
	 * Same length as mValueVector while changes go through this class; the getters hand out these
	 * live vectors, so editing one directly breaks the pairing.
	 */
	public JMVector<T>		mKeyVector = null;
	public JMVector<Y>		mValueVector = null;
	
	public JMTable() {
		mKeyVector = new JMVector<T>();
		mValueVector = new JMVector<Y>();
	}

	/**
	 * Records the element classes so getKeyClass and getValueClass can report them.
	 */
	public JMTable( Class<T> pTClass, Class<Y> pYClass ) {
		mKeyVector = new JMVector<T>(pTClass);
		mValueVector = new JMVector<Y>(pYClass);
	}

	public void add(T pTValue, Y pYValue ) {
		mKeyVector.add( pTValue );
		mValueVector.add( pYValue );
	}
	
	public void clear() {
		mKeyVector.clear();
		mValueVector.clear();
	}
	
	/**
	 * Calls equals on the argument, so a null key throws NullPointerException.
	 */
	public boolean contains( T pTValue ) {
		for(int i = 0; i < mKeyVector.size(); i++) {
			if (pTValue.equals( mKeyVector.get(i))) {
				return true;
			}
		}
		return false;
	}

	public int getIndexWithKey( T pTValue ) {
		for(int i = 0; i < mKeyVector.size(); i++) {
			if (pTValue.equals( mKeyVector.get(i))) {
				return i;
			}
		}
		return -1;
	}
	
	public int getIndexWithValue( Y pYValue ) {
		for(int i = 0; i < mValueVector.size(); i++) {
			if (pYValue.equals( mValueVector.get(i))) {
				return i;
			}
		}
		return -1;
	}
	
	public T getKey( int pIndx ) {
		return mKeyVector.get(pIndx);
	}

	public Class<T> getKeyClass() {
		return mKeyVector.getInnerType() ;
	}
	
	public JMVector<T> getKeyVector() {
		return mKeyVector;
	}
	
	/**
	 * Returns null both when no value matches and when the matching key is itself null.
	 */
	public T getKeyWithValue( Y pYValue ) {
		for(int i = 0; i < mValueVector.size(); i++) {
			if (pYValue.equals( mValueVector.get(i))) {
				return mKeyVector.get(i);
			}
		}
		return null;
	}

	public Y getValue( int pIndx ) {
		return mValueVector.get(pIndx);
	}

	public Class<Y> getValueClass() {
		return mValueVector.getInnerType() ;
	}

	public JMVector<Y> getValueVector() {
		return mValueVector;
	}

	public Y getValueWithKey( T pTValue ) {
		for(int i = 0; i < mKeyVector.size(); i++) {
			if (pTValue.equals( mKeyVector.get(i))) {
				return mValueVector.get(i);
			}
		}
		return null;
	}
	

	public void remove( int pIndx ) {
		mKeyVector.remove(pIndx);
		mValueVector.remove(pIndx);
	}

	/**
	 * Counts the key vector only.
	 */
	public int size() {
		return mKeyVector.size();
	}

}
