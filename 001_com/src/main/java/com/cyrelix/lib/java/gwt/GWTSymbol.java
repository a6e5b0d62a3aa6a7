package com.cyrelix.lib.java.gwt;

/**
 * Class created to contain GWT Symbol data that can be
 * retrieved from a GWT symbol map file.
 *
 */
public class GWTSymbol {
 
        /**
         * sourcePath is the package directory plus the file name, e.g. "com/foo/Bar.java";
         * fileName holds the map line's source field as given.
         */
        public String sourcePath;
        public int sourceLine;
        public String sourceSymbolName;
        public String fileName;




        /**
         * Values are stored exactly as passed, with no checks.
         */
        public GWTSymbol(String sourcePath, int sourceLine,
                        String sourceSymbolName, String fileName) {
                this.sourcePath = sourcePath;
                this.sourceLine = sourceLine;
                this.sourceSymbolName = sourceSymbolName;
                this.fileName = fileName;
        }




        /**
         * @return Returns the fileName.
         */
        public String getFileName() {
                return this.fileName;
        }




        /**
         * @return Returns the sourceLine.
         */
        public int getSourceLine() {
                return this.sourceLine;
        }




        /**
         * @return Returns the sourcePath.
         */
        public String getSourcePath() {
                return this.sourcePath;
        }




        /**
         * @return Returns the sourceSymbolName.
         */
        public String getSourceSymbolName() {
                return this.sourceSymbolName;
        }




}
