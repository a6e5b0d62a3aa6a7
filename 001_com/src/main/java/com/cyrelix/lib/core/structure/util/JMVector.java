/*
 * Exposes a java.util.Vector through the List interface and the project's structure base class,
 * forwarding most calls to mVector. The element class is kept both as a transient Class and as its
 * name, so getInnerType can rebuild the class from the name when mType is absent. Extra helpers
 * cover slices, inclusive range removal, replacement, shuffling and sorting with a project
 * comparator.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public final class JMVector<T> extends JMStructure implements Iterable<T>, List<T> {
	/**
	 * shuffle swaps in a new Vector, so a reference taken earlier from getVector stops following
	 * this object.
	 */
	public Vector<T> mVector = new Vector<T>();
	/**
	 * Holds the name of mType so the type can be resolved again when mType, being transient, is
	 * absent.
	 */
	public String mClassName = null;
	public transient Class<T> mType = null;
	public JMVector() {
		super();
	}
	public JMVector( Class<T> obj ) {
		super();
		setInnerType( obj );
	}
	/**
	 * Rejects an empty array with IllegalArgumentException and takes the inner type from the first
	 * element's runtime class, so a subclass instance there narrows the recorded type and a null
	 * first element throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public JMVector( T[] arr ) {
		super();
		if (arr.length <= 0) {
			throw new IllegalArgumentException( "0개를 넣으실수 없습니다~." );
		}
		setInnerType((Class<T>)arr[0].getClass());
		for(int i = 0; i < arr.length; i++) {
			add( arr[i] );
		}
	}
	@Override
	public boolean add( T pT ) {
		return mVector.add( pT );
	}
	public void add( JMVector<? extends T> pVector ) {
		for(T e : pVector) {
			mVector.add( e );
		}
	}
	/**
	 * Appends one element at a time and returns true even for an empty collection.
	 */
	@Override
	public boolean addAll( Collection<? extends T> pColl ) {
		for(T e : pColl) {
			mVector.add(e);
		}
		return true;
	}
	@Override
	public void clear() {
		mVector.clear();
	}
	@Override
	public boolean contains( Object pObject ) {
		return mVector.contains( pObject );
	}
	@Override
	public boolean containsAll( Collection<?> pColl ) {
		return mVector.containsAll( pColl );
	}
	public T elementAt( int pI ) {
		return mVector.elementAt( pI );
	}
	@Override
	public T get( int pI ) {
		return mVector.get( pI );
	}
	/**
	 * Copies pSize elements starting at pFirst into a new JMVector with no inner type set; a range
	 * past the end throws from Vector.get.
	 */
	public JMVector<T> get( int pFirst, int pSize ) {
		JMVector<T>		retValue = new JMVector<T>() ;
		for (int i = pFirst; i < pFirst + pSize; i++) {
			retValue.add( mVector.get(i) );
		}
		return retValue;
	}
	/**
	 * Returns mType if set, otherwise resolves mClassName through sStreamWrapper; any failure
	 * there yields null.
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getInnerType() {
		try {
			if (mType != null) return mType;
			if (mClassName != null && sStreamWrapper != null) return (Class<T>)(sStreamWrapper.forName(mClassName));
		} catch (Throwable e) {
		}
		return null;
	}
	public Vector<T> getVector() {
		return mVector;
	}
	@Override
	public int indexOf( Object pObject ) {
		return mVector.indexOf( pObject );
	}
	@Override
	public boolean isEmpty() {
		return mVector.isEmpty();
	}
	@Override
	public Iterator<T> iterator() {
		return mVector.iterator();
	}
	public T lastElement() {
		return mVector.lastElement();
	}
	@Override
	public int lastIndexOf( Object pObject ) {
		return mVector.lastIndexOf( pObject );
	}
	@Override
	public ListIterator<T> listIterator() {
		return mVector.listIterator();
	}
	@Override
	public void read( IJMStreamReader pReader) throws IOException {
		super.read( pReader );
	}
	@Override
	public T remove( int pIndex ) {
		return mVector.remove( pIndex );
	}
	@Override
	public boolean removeAll( Collection<?> pColl ) {
		return mVector.removeAll( pColl );
	}
	public boolean removeElement( T pT ) {
		return mVector.removeElement( pT );
	}
	public void removeElementAt( int p ) {
		mVector.removeElementAt( p );
	}
	/**
	 * Both ends are inclusive; removing at pStart repeatedly works because each removal shifts the
	 * rest left, so (2, 4) removes the elements at 2, 3 and 4. pStart greater than pEnd does
	 * nothing.
	 */
	public void removeItems( int pStart, int pEnd ) {
		if (pStart > pEnd) return;
		for(int i = 0; i <= (pEnd-pStart); i++) {
			mVector.remove(pStart);
		}
	}
	/**
	 * Same result as set at a valid index, but the tail shifts twice.
	 */
	public void replace( int pIndex, T pObj ) {
		mVector.remove( pIndex );
		mVector.add( pIndex, pObj );
	}
	@Override
	public boolean retainAll( Collection<?> pColl ) {
		return mVector.retainAll( pColl );
	}
	@Override
	public T set( int pIndex, T pT) {
		return mVector.set( pIndex, pT );
	}
	/**
	 * A null type clears mType but keeps any earlier mClassName.
	 */
	@SuppressWarnings("unchecked")
	public void setInnerType( Class<T> pType ) {
		mType = pType;
		if (pType != null) mClassName = pType.getName();
	}
	/**
	 * Each pass moves a random remaining element to the end of a new Vector, which then replaces
	 * mVector; a list of 0 or 1 elements is left as it is.
	 */
	public void shuffle() {
		if(mVector.size() > 1) {
			Vector<T>		tmp = new Vector<T>();
			while(mVector.size() > 0) {
				tmp.add( mVector.remove( (int)(Math.random() * mVector.size())) );
			}
			mVector = tmp;
		}
	}
	@Override
	public int size() {
		return mVector.size();
	}
	/**
	 * Adapts the project comparator to java.util.Comparator; Collections.sort keeps equal elements
	 * in their order.
	 */
	public void sort(final IJMComparator<T> pComparator) {
		Collections.sort(mVector,new Comparator<T>() {
			@Override
			public int compare( T pObject1, T pObject2) {
				return pComparator.compare(pObject1, pObject2);
			}
		});
	}
	/**
	 * The result is a view backed by mVector, not a copy.
	 */
	@Override
	public List<T> subList( int pFromIndex, int pToIndex) {
		return mVector.subList( pFromIndex, pToIndex );
	}
	@Override
	public Object[] toArray() {
		return mVector.toArray();
	}

	@Override
	public void add( int pIndex, T pElement) {
		mVector.add( pIndex, pElement );
	}
	@Override
	public boolean addAll( int pIndex, Collection<? extends T> pC) {
		return mVector.addAll( pIndex, pC );
	}
	@Override
	public ListIterator<T> listIterator( int pIndex) {
		return mVector.listIterator( pIndex );
	}
	@Override
	public boolean remove( Object pObject) {
		return mVector.remove( pObject );
	}
	/**
	 * The method's own type parameter T hides the class's T, so the caller's array decides the
	 * element type.
	 */
	@Override
	public <T> T[] toArray( T[] pA) {
		return mVector.toArray( pA );
	}
}
