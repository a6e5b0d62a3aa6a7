package com.cyrelix.lib.core.structure;

/**
 * Order for JMVector.sort: negative, zero or positive as pObject1 comes before, with or after pObject2.
 */
public interface IJMComparator<T>
{
	int compare(T pObject1, T pObject2);
}
