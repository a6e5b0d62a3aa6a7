package com.cyrelix.lib.java.gwt;

import com.cyrelix.lib.core.JMLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

/**
 * This class parses the GWT Symbol Map and is used to translate the
 * obfuscated methods names to real methods names.
 *
 */
public class GWTSymbolMapParser
{
 
        /**
         * Shared cache of parsed maps keyed by strong name only, so the module name plays no part
         * in the lookup.
         */
        public static final Map<String, Map<String, GWTSymbol>> symbolMaps;
        static
        {
                symbolMaps = Collections.synchronizedMap(new HashMap<String, Map<String, GWTSymbol>>());
        }
 
        /**
         * Maps the first field of each symbol map line to its symbol.
         */
        public final Map<String, GWTSymbol> symbolMap;
 
        public GWTSymbolMapParser()
        {
                symbolMap = new HashMap<String, GWTSymbol>();
        }
 
        /**
         * Converts a full string stack trace from a GWT Module obfuscated code to
         * human-readable code.
         *
         * @param context
         *            the ServletContext, which is used to lookup the symbol map file
         * @param moduleName
         *            the GWT Module Name
         * @param strongName
         *            the Strong Name for the compiled Module
         * @param exceptionTypes
         *            string type of the exception(s)
         * @param stackTraces
         *            list of stack traces, one per exception type
         *
         * @return the translated stack trace
         */
        public static String getStackTrace(final ServletContext context, final String moduleName,
                final String strongName, final List<String> exceptionTypes,
                final List<StackTraceElement[]> stackTraces)
        {
                StringBuilder stackTrace = new StringBuilder();
 
                // exceptionTypes and stackTraces are paired by index, so stackTraces needs at
                // least as many entries. Each cause becomes its own "Caused by:" block.
                for( int i = 0; i < exceptionTypes.size(); i++ )
                {
                        printStackTrace(context,stackTrace,moduleName,strongName,exceptionTypes.get(i),stackTraces.get(i));
                }
 
                return stackTrace.toString();
        }
                /**
                 * Loads the symbol map file. Also caches it for later lookups.
                 *
                 * @param context the ServletContext
                 * @param moduleName the GWT module
                 * @param strongName the strong name for the compiled module
                 *
                 * @return A Map of GWT Symbols
                 */
                public static Map<String, GWTSymbol> loadSymbolMap(final ServletContext context, final String moduleName,
                                final String strongName)
                {
                        // A failed load stores nothing, so the next call for the same strong name
                        // tries the file again.
                        Map<String, GWTSymbol> gwtSymbols = symbolMaps.get(strongName);
                        if( gwtSymbols == null )
                        {
                                try
                                {
                                        // The path is relative to the web app root, e.g.
                                        // /WEB-INF/deploy/app/symbolMaps/ABC123.symbolMap. If the
                                        // resource is absent, getResourceAsStream returns null and
                                        // the read fails into the catch below.
                                        InputStream inputStream = context.getResourceAsStream("/WEB-INF/deploy/"
                                                        + moduleName + "/symbolMaps/" + strongName + ".symbolMap");

                                        StringBuffer symbolMapContents = new StringBuffer(1000);
                                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                                        try
                                        {
                                        char[] buffer = new char[1024];
                                        int numRead = 0;
                                        // The whole file is read into memory before parsing,
                                        // decoded with the platform default charset.
                                        while((numRead = reader.read(buffer)) != -1)
                                        {
                                                symbolMapContents.append( String.valueOf(buffer,0,numRead));

                                                buffer = new char[1024];
                                        }

                                        }
                                        finally
                                        {
                                                reader.close();
                                        }

                                        gwtSymbols = parseSymbolMap(symbolMapContents.toString());
                                        symbolMaps.put(strongName, gwtSymbols);
                                }
                                catch( Exception ex )
                                {
                                        // Any failure is logged and null is returned; callers must
                                        // handle that.
                                        JMLog.uex(ex,"Unable to load symbol map: ");
                                }
                        }

                        return gwtSymbols;
                }

                public static Map<String, GWTSymbol> parseSymbolMap(final String symbolMapContents)
                {
                        // A fresh parser per file, so each strong name gets its own map.
                        final GWTSymbolMapParser parser = new GWTSymbolMapParser();
                        parser.parse(symbolMapContents);

                        return parser.getSymbolMap();
                }


        
        /**
         * Translates obfuscated stack trace elements into human-readable one.
         *
         * @param context the ServletContext
         * @param stringBuilder the stack trace being built
         * @param moduleName the GWT Module
         * @param strongName the strong name of the compiled module
         * @param causeMessage the exception type written after "Caused by: "
         * @param stackTraceElements the stack trace output containing obfuscated names
         */
        public static void printStackTrace(final ServletContext context, final StringBuilder stringBuilder,
                        final String moduleName, final String strongName, final String causeMessage,
                        final StackTraceElement[] stackTraceElements)
        {
                Map<String, GWTSymbol> gwtSymbols = loadSymbolMap(context, moduleName, strongName);

                // With no map the builder is left untouched, not even the "Caused by:" header is
                // written.
                if( gwtSymbols != null )
                {
                        stringBuilder.append("\nCaused by: " + causeMessage);

                        for( StackTraceElement element : stackTraceElements )
                        {
                                // Looked up by the frame's method name; frames with no entry are
                                // left out of the output.
                                GWTSymbol gwtSymbol = gwtSymbols.get(element.getMethodName());

                                if( gwtSymbol != null )
                                {
                                        stringBuilder.append("\n\tat " + gwtSymbol.getSourceSymbolName().replace("::$", ".") +
                                                "(" + gwtSymbol.getFileName().substring(gwtSymbol.getFileName().lastIndexOf("/") + 1) +
                                                        ":" + gwtSymbol.getSourceLine() + ")");
                                }
                        }
                }
        }




        /**
         * Internal method for processing Symbol Map Lines and for creating GWTSymbol
         * objects when found.
         *
         * @param symbolMapLine the symbol map line
         */
        private void processLine(String symbolMapLine)
        {
 
                // Every line passed in must be non-empty, since charAt(0) throws on an empty one.
                // Lines starting with '#' are skipped.
                char firstChar = symbolMapLine.charAt(0);
 
                if( firstChar == '#' )
                {
                        return;
                }
 
 
 
                // Symbol Map Lines are comma separated:
                // [Obfuscated Method Name], [unused],
                // [Class Name], [Method Name], [Source Path], [Line Number]
 
                String[] parts = symbolMapLine.split(",");
 
                // Fewer than six fields throws ArrayIndexOutOfBoundsException and a non-numeric
                // line number throws NumberFormatException, ending the whole parse.
                String methodKey = parts[0];
                String className = parts[2];
                String methodName = parts[3];
                String classSource = parts[4];
                String lineNumber = parts[5];
                // Example: class "com.foo.Bar" with source "com/foo/Bar.java" gives sourcePath
                // "com/foo/", fileName "Bar.java" and symbol "com.foo.Bar::baz". A class with no
                // package gives an empty sourcePath.
                String filePath = className.replace('.', '/');
                String sourcePath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                String fileName = classSource.substring(classSource.lastIndexOf('/') + 1,classSource.length());
                String sourceSymbolName = new StringBuilder(className).append("::").append(methodName).toString();
                // The constructor's fileName argument receives the full source field, not the
                // trimmed fileName.
                GWTSymbol symbol = new GWTSymbol(sourcePath + fileName, Integer.parseInt(lineNumber), sourceSymbolName,classSource);
 
                // A repeated key replaces the earlier symbol.
                symbolMap.put(methodKey, symbol);
 
        }
 
 
 
 
        /**
         * @return Returns the symbolMap.
         */
        public Map<String, GWTSymbol> getSymbolMap()
        {
                // Returns the map field itself, so changes show in this parser.
                return symbolMap;
        }
 
 
 
 
        /**
         * Iterates the symbol map contents line by line.
         *
         * @param symbolMapContents the contents loaded from the symbol map file
         */
        public void parse(String symbolMapContents)
        {
 
                int startIndex = 0;
                // Only text ending in '\n' is handed to processLine; anything after the last
                // newline is not parsed.
                int endIndex = symbolMapContents.indexOf('\n', startIndex);
 
                while( endIndex != -1 )
                {
                        String line = symbolMapContents.substring(startIndex, endIndex);
                        processLine(line);
                        startIndex = endIndex + 1;
                        endIndex = symbolMapContents.indexOf('\n', startIndex);
                }
        }
 
 
}
