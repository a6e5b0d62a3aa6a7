/*
 * Prints code-like text in UTF-8 with auto-flush, indenting each line with tabs by a depth that
 * tracks braces.
 */
package com.cyrelix.lib.java.io;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

public class JavaPrintStream extends PrintStream {

	public int mTabIndent = 0;
	
	public JavaPrintStream(String path) throws FileNotFoundException, UnsupportedEncodingException {
		super(new FileOutputStream(path), true, "UTF-8");
	}
	
	public JavaPrintStream(OutputStream obj) throws FileNotFoundException, UnsupportedEncodingException {
		super(obj, true, "UTF-8");
	}
	
    /**
     * A line beginning with "}" prints one level shallower; a line containing "{" raises the depth
     * for the following lines. So at depth 1, "} else {" prints at depth 0 and then restores depth
     * 1, while "{ }" leaves the depth unchanged.
     */
    public PrintStream prfln(String format, Object ... args) {
    	boolean isEnd = format.trim().startsWith("}");
    	
    	if (isEnd) mTabIndent--;
    	
    	String tabBuff = "";
    	
    	for (int i = 0; i < mTabIndent; i++)
    		tabBuff += "\t";
    	
    	if (format.contains("{")) {
    		mTabIndent++;
    		if (format.contains("}") && !isEnd) mTabIndent--;
    	} 
    	
    	format = new StringBuilder(tabBuff).append(format).append("\n").toString();
    	
    	return super.printf(format, args);
    }
}
