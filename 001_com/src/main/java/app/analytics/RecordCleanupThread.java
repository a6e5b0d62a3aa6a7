/*
 * Removes stale cached audio and old recordings on a background thread: it gathers every file
 * under the second cache directory with its modified time, deletes .aac files changed before a
 * one-day cutoff, then deletes stored recordings whose country resolves to Japan and whose
 * recording time isNotInInterval reports outside 24 hours.
 */
package app.analytics;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.File;

public class RecordCleanupThread extends Thread
{
    public RecordCleanupThread(){
    
    }
    
    /**
     * Walks directories depth-first and appends each plain file to files; nothing here clears the
     * list, so calling it twice lists each file twice.
     */
    public final void collectFiles(File pDir){
        if(pDir == null)
            return;
        if(!pDir.isDirectory())
            return;
        for(File f : pDir.listFiles()){
            if(f == null)
                continue;
            if(f.isDirectory())
                collectFiles(f);
            else if(f.isFile()){
                FileEntry entry = new FileEntry();
                entry.file = f;
                entry.modified = f.lastModified();
                files.add(entry);
            }
        }
    }
    
    @Override
    public void run(){
        try{
            File cache2Dir = Manager_File.getCacheDir2();
            collectFiles(cache2Dir);
            
            // Cached .aac files older than one day are deleted
            long limit = JMDate.getCurrentTime() - (1000 * 60 * 60 * 24);
            // Entries are taken in collection order. Every entry is checked, and those modified
            // after the cutoff are kept on disk.
            while(files.size() > 0){
                FileEntry entry = files.get(0);
                files.remove(0);
                // The time compared is the one captured during collection, not reread from disk.
                if(limit <= entry.modified)
                    continue;
                if(entry.file.getName().endsWith(".aac") && entry.file != null && entry.file.exists())
                    entry.file.delete();
            }
            // Japanese recordings older than one day are deleted
            for(String recordName : Manager_MyRecord.listRecordNames()){
                SNUserRecorded recorded = Manager_MyRecord.loadRecorded(recordName);
                if(JMCountry.getValue(recorded.mCountryISO, JMCountry.USA) == JMCountry.Japan){
                    if(JMDate.isNotInInterval(recorded.mDateTime_Recorded.getTime(), (1000 * 60 * 60 * 24))){
                        Manager_MyRecord.deleteRecord(recordName, null);
                    }
                }
            }
        }catch(Throwable e){
            JMLog.ex(e);
        }
    }
    
    /**
     * Pairs a file with its lastModified value as read when it was collected.
     */
    public class FileEntry{
        public FileEntry(){
            file = null;
            modified = 0;
        }
        public File file;
        public long modified;
    }
    
    public JMVector<FileEntry> files = new JMVector<>();
}
