/*
 * Keeps a static table that maps integer order IDs to JMM message classes, filled by init. getJMM
 * creates an instance for an ID, getOrderName names the class for an ID, and getOrderID finds the
 * ID for a class. Each lookup scans the array in order, so the first match wins, and an unmatched
 * ID or class throws IllegalArgumentException. init must run before any lookup, because iterating
 * a null table throws NullPointerException.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;

public class OrderJMM
{
    public static OrderJMM[] sOrderJMMs;

    public int mOrderID;
    public Class<? extends JMM> mJMMClass;

    public OrderJMM(int orderID, Class<? extends JMM> classType)
    {
        this.mOrderID = orderID;
        this.mJMMClass = classType;
    }

    public Class<? extends JMM> getJMMClass()
    {
        return this.mJMMClass;
    }

    public int getOrderID()
    {
        return this.mOrderID;
    }

    // Creates
    public static JMM getJMM(int orderID)
    {
        for (OrderJMM od : OrderJMM.sOrderJMMs)
        {
            if (od.mOrderID == orderID)
            {
                try
                {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // rethrown as IllegalArgumentException.
                    return od.mJMMClass.newInstance();
                }
                catch (Exception e)
                {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        throw new IllegalArgumentException(
            "Invalid SMM Order: " + orderID);
    }

    public static String getOrderName(int orderID)
    {
        for (OrderJMM od : OrderJMM.sOrderJMMs)
        {
            if (od.mOrderID == orderID)
            {
                return od.mJMMClass.getSimpleName();
            }
        }

        throw new IllegalArgumentException(
            "Invalid SMM Order: " + orderID);
    }

    public static void init(OrderJMM[] orderJMMs)
    {
        // Stores the caller's array reference as is, so later changes to that array change the
        // lookups.
        OrderJMM.sOrderJMMs = orderJMMs;
    }

    public static int getOrderID(Class<?> clazz)
    {
        for (OrderJMM od : OrderJMM.sOrderJMMs)
        {
            if (od.mJMMClass.equals(clazz))
                return od.mOrderID;
        }

        throw new IllegalArgumentException(
            "Invalid SMM Class: " + clazz);
    }
}
