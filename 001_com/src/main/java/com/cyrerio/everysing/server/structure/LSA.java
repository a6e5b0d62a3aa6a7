package com.cyrerio.everysing.server.structure;

// The app's localized strings under the name this package's callers use: the nested classes and u() are those of com.sm1.EverySing.Common.LSA.
public class LSA extends com.sm1.EverySing.Common.LSA {
}
