/*
 * Collects app log lines in memory-free fashion onto one background WorkerHandler thread, which
 * appends them to files under the app's external files directory, and also mirrors them to logcat.
 * start must run first: it creates the worker, sets started and queues the file opens; until then
 * writeAsync and openLogFile drop their work. Each logging call filters by minLevel, adds a
 * thread-name prefix and posts a write task, which rotates every file once ROTATE_DELAY (24 h) has
 * passed and then appends a numbered, timestamped line. stopTask closes the files. The report
 * helpers zip the log files and build a send Intent.
 */
package com.alraro.argear.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alraro.argear.core.NamedRunnable;
import com.alraro.argear.core.WorkerHandler;
import com.alraro.argear.utils.DateUtils;
import com.alraro.argear.utils.DeviceUtils;
import com.alraro.argear.utils.ZipUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

@SuppressWarnings({"unused", "SameParameterValue"})
public class Logger {

    // ":: debug" :: enable debugging mode
    public static boolean enabled;

    // ":: debug" :: Application context
    public static Context appContext = null;

    // ":: debug" :: WorkerHandler for logger
    public static WorkerHandler worker;

    // ":: debug" :: WorkerHandler state
    public static volatile boolean started = false;

    // ":: debug" :: device flash storage file rotate in 24 hour
    private static final long ROTATE_DELAY = 86400000L;

    // ":: debug" :: rotate time
    public static long rotateAt = 0L;

    // ":: debug" :: device flash storage file and external sdcard filename
    public static LogFile logFiles[] = new LogFile[]{
      new LogFile(Channel.DEBUG, "-D", "sl_debug", true)
    };

    // ":: debug" :: log output level (NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE)
    public static Level minLevel = Level.VERBOSE;

    // ":: debug" :: Callback for worker handler
    public static Handler.Callback noopCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks every message as handled, so Handler.handleMessage never runs
            // for this worker; all work reaches it as posted runnables.
            return true;
        }
    };

    // ":: debug" :: task that stops the logger and closes its files
    public static NamedRunnable stopTask = new NamedRunnable("SLLog:stop") {
        @Override
        public void execute() {
            // Clearing started first stops writeAsync and openLogFile from posting more work, so
            // the "Logger stopped" line below reaches logcat only, never a file.
            setStarted(false);
            getWorker().stop();
            try {
                if (isStorageReady()) {
                    LogFile logFile = getLogFiles()[Channel.DEBUG.ordinal()];
                    // The worker's profile text is written directly on this thread, outside the
                    // queue, before every writer is closed.
                    writeEntry(logFile, getWorker().getProfile(), System.currentTimeMillis());
                    for (LogFile file : getLogFiles()) {
                        closeLogFile(file);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Logger.info("SL", "Logger stopped");
        }
    };

    // ":: debug" :: Channel of log
    public enum Channel {
        /**
         * Each constant's ordinal indexes logFiles, so every channel needs a LogFile at the same
         * array position.
         */
        DEBUG
    }

    // :: debug" :: Level of log
    public enum Level {
        /**
         * Declaration order is the filter: a message passes when its level ordinal is at most
         * minLevel's, so NONE (0) blocks everything and VERBOSE (5) passes everything.
         */
        NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
    }

    // ":: debug" :: state of a log file
    public static class LogFile {
        public Channel channel;
        public String tag;
        public String fileName;
        /**
         * True gives a per-day file opened for append; false gives one fixed file, whose previous
         * copy is renamed to .bak before it is opened for overwrite.
         */
        public boolean rotating;
        /**
         * Null before the worker opens the file and again after close; writeEntryNow skips writing
         * while it is null.
         */
        public BufferedWriter writer;
        /**
         * Counts lines since the writer was last opened, starting at 0, and prefixes each written
         * line.
         */
        public int lineCount;

        public LogFile(Channel channel, String tag, String fileName, boolean rotating) {
            this.channel = channel;
            this.tag = tag;
            this.fileName = fileName;
            this.rotating = rotating;
        }
    }

    // ":: debug" :: get worker
    public static WorkerHandler getWorker() {
        return worker;
    }

    // ":: debug" :: get log file
    public static LogFile[] getLogFiles() {
        return logFiles;
    }

    // ":: debug" :: get rotate time
    public static long getRotateAt() {
        return rotateAt;
    }

    // ":: debug" :: rename file in the device flash storage
    public static void renameFile(String path, String newPath) {
        // Renames only when external storage is mounted and the source exists; otherwise nothing
        // changes.
        if (isExternalMounted()) {
            File file = new File(path);
            if (file.exists()) {
                file.renameTo(new File(newPath));
            }
        }
    }

    // ":: debug" :: check external storage mounted status
    public static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    // ":: debug" :: get report filename for zip
    public static String getReportName(String time) {
        // Produces "<versionName>-<versionCode>-<sdkInt>-<time>-<androidId>", used as the zip file
        // name.
        String path = AppInfo.getVersionName() + "-" + AppInfo.getVersionCode() + "-" + Build.VERSION.SDK_INT + "-" + time + "-" + DeviceUtils.getAndroidId();
        return path;
    }

    // ":: debug" :: get report path
    public static String[] getReportPaths() {
        if (null != appContext) {
            // Order is ANR traces, current debug file, backup debug file; these are the inputs to
            // the report zip.
            return new String[] {"/data/anr/traces.txt", getFilePath(appContext, Channel.DEBUG, false), getFilePath(appContext, Channel.DEBUG, true)};
        } else {
            return null;
        }
    }

    // ":: debug" :: append device model name to path
    public static String getModelPath(String path){
        String model = Build.MODEL;
        // For example "report" becomes "report/" followed by the device model string.
        return path + "/" + model;
    }

    // ":: debug" :: call enabling info
    public static final void info(String tag, String msg) {
        if (enabled) {
            info(Channel.DEBUG, tag, msg);
        }
    }

    // ":: debug" :: device flash storage logging info
    public static final void info(Channel channel, String tag, String msg){
        // Example: with minLevel WARNING (2), INFO (3) is dropped; ERROR (1) would still pass.
        if (enabled && Level.INFO.ordinal() <= Logger.minLevel.ordinal()){
            // Prefixing the thread name before both outputs lets logcat and file lines show which
            // thread logged.
            msg = new StringBuilder("[").append(Thread.currentThread().getName()).append("] ").append(msg).toString();
            if (AppInfo.isLogEnabled()) {
                Log.i(tag, msg);
            }
            if (AppInfo.isInfoEnabled()) {
                // The final file line looks like "0 12:00:00.000 SL I [main] Logger started" once
                // writeEntryNow adds the count and time.
                writeAsync(channel, (tag + " I " + msg));
            }
        }
    }

    // ":: debug" :: call enabling debug
    public static final void debug(String tag, String msg) {
        if (enabled) {
            debug(Channel.DEBUG, tag, msg);
        }
    }

    // ":: debug" :: device flash storage logging debug
    public static final void debug(Channel channel, String tag, String msg){
        // This overload checks AppInfo.isDebugBuild() instead of enabled; only the two-argument wrapper
        // checks enabled.
        if (AppInfo.isDebugBuild() && Level.DEBUG.ordinal() <= Logger.minLevel.ordinal()){
            msg = new StringBuilder("[").append(Thread.currentThread().getName()).append("] ").append(msg).toString();
            if (AppInfo.isLogEnabled()) {
                Log.d(tag, msg);
            }
            if (AppInfo.isInfoEnabled()) {
                writeAsync(channel, (tag + " " + "D" + " " + msg));
            }
        }
    }

    // ":: debug" :: call enabling error
    public static final void error(String tag, Throwable e){
        if (enabled) {
            // The stack trace becomes the message text, so the file receives the whole trace.
            error(Channel.DEBUG, tag, Log.getStackTraceString(e));
        }
    }

    // ":: debug" :: call enabling error
    public static final void error(String tag, String msg, Throwable e){
        if (enabled) {
            error(Channel.DEBUG, tag, (new StringBuilder().append(msg).append("\n").append(Log.getStackTraceString(e)).toString()));
        }
    }

    // ":: debug" :: call error
    public static final void error(String tag, String msg){
        // Neither this wrapper nor the channel overload checks enabled, so error lines are emitted
        // whenever minLevel allows, and are written to file once started is true.
        error(Channel.DEBUG, tag, msg);
    }

    // ":: debug" :: device flash storage logging error
    public static final void error(Channel channel, String tag, String msg){
        if (Level.ERROR.ordinal() <= Logger.minLevel.ordinal()) {
            msg = new StringBuilder("[").append(Thread.currentThread().getName()).append("] ").append(msg).toString();
            if (AppInfo.isLogEnabled()) {
                Log.e(tag, msg);
            }
            if (AppInfo.isInfoEnabled()) {
                writeAsync(channel, (tag + " " + "E" + " " + msg));
            }
        }
    }

    // ":: debug" :: call enabling warning
    public static final void warn(String tag, String msg) {
        if (enabled) {
            warn(Channel.DEBUG, tag, msg);
        }
    }

    // ":: debug" :: device flash storage logging warning
    public static final void warn(Channel channel, String tag, String msg){
        if (enabled && Level.WARNING.ordinal() <= Logger.minLevel.ordinal()){
            msg = new StringBuilder("[").append(Thread.currentThread().getName()).append("] ").append(msg).toString();
            if (AppInfo.isLogEnabled()) {
                Log.w(tag, msg);
            }
            if (AppInfo.isInfoEnabled()) {
                writeAsync(channel, (tag + " " + "W" + " " + msg));
            }
        }
    }

    // ":: debug" :: thread :: open log file
    public static void openLogFile(final Channel channel) {
        // Before start this does nothing; when storage is not mounted on the worker, the writer
        // stays null and later writes for this channel are skipped.
        if (started) {
            worker.post(new NamedRunnable("SLLog:openFile") {
                @Override
                public void execute() {
                    try {
                        if (isStorageReady()) {
                            LogFile logFile = getLogFiles()[channel.ordinal()];
                            // Resolves to the LogFile overload, which opens the writer directly on
                            // the worker thread.
                            openLogFile(logFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // ":: debug" :: thread :: open log file
    public static void openLogFile(LogFile logFile) throws IOException {
        openWriter(logFile);
    }

    // ":: debug" :: thread :: open log file
    public static void openWriter(LogFile logFile) throws IOException {
        // Null when the external files directory is unavailable, leaving the writer null.
        String path = getFilePath(appContext, logFile.channel, false);
        if (path == null) {
            return;
        }
        // The fixed-name file is moved to .bak before being truncated, so one earlier run's log
        // survives.
        if (!logFile.rotating) {
            String newPath = getFilePath(appContext, logFile.channel, true);
            renameFile(path, newPath);
        }
        // The append flag equals rotating: daily files keep growing across reopens, while the
        // fixed file starts empty.
        logFile.writer = new BufferedWriter(new FileWriter(path, logFile.rotating));
        logFile.lineCount = 0;
        // Running on the worker, this info call posts another write task, so the line lands in the
        // file after this open finishes.
        info("SL", new StringBuilder("SLLog ").append(logFile.writer).append(" ").append(path).toString());
    }

    // ":: debug" :: thread :: close log file
    public static void closeLogFile(LogFile logFile) throws IOException {
        closeWriter(logFile);
    }

    // ":: debug" :: thread :: close log file
    public static void closeWriter(LogFile logFile) throws IOException {
        // The null check makes closing repeatable; closing a never-opened file is a no-op.
        if (logFile.writer != null) {
            logFile.writer.close();
            logFile.writer = null;
        }
    }

    // ":: debug" :: thread :: write log file
    public static void writeAsync(final Channel channel, final String msg) {
        if (started) {
            // Taken on the caller's thread, so each line carries the time of the call, and
            // rotation is judged by that time.
            final long now = System.currentTimeMillis();
            worker.post(new NamedRunnable("SLLog:writeFile") {
                @Override
                public void execute() {
                    try {
                        // Example: started at T, rotateAt is T+86,400,000; the first write after
                        // that reopens every file, and a rotating file then picks up the new day's
                        // name.
                        if (getRotateAt() < now) {
                            rotateAt = now + ROTATE_DELAY;
                            for (LogFile logFile : getLogFiles()) {
                                closeLogFile(logFile);
                                openLogFile(logFile);
                            }
                        }
                        LogFile logFile = getLogFiles()[channel.ordinal()];
                        writeEntry(logFile, msg, now);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    // ":: debug" :: is external sdcard storage ready
    public static boolean isStorageReady() {
        return isExternalMounted();
    }

    // ":: debug" :: thread :: write log file
    public static void writeEntry(LogFile logFile, String entry, long now) throws IOException {
        writeEntryNow(logFile, entry, now);
    }

    // ":: debug" :: thread :: write log file
    public static void writeEntryNow(LogFile logFile, String entry, long now) throws IOException {
        // Entries that arrive before the file opens, or after it closes, are dropped here.
        if (logFile.writer != null) {
            String time = DateUtils.formatDate(now, "HH:mm:ss.SSS");
            logFile.writer.write((logFile.lineCount++) + " " + time + " " + entry);
            logFile.writer.newLine();
            // Flushing each line moves it out of the BufferedWriter's buffer right away, so a
            // following process kill loses none of it.
            logFile.writer.flush();
        }
    }

    // ":: debug" :: get log file path
    public static String getFilePath(Context context, Channel channel, boolean backup) {
        // Null when external storage is unavailable; callers then skip file handling.
        File externalFile = context.getExternalFilesDir(null);
        if (externalFile == null) {
            return null;
        }
        LogFile logFile = getLogFiles()[channel.ordinal()];
        String path = externalFile.getAbsolutePath() + File.separator + logFile.fileName;
        if (logFile.rotating) {
            // Backup example: on day-of-year 60 (March 1 in a non-leap year) it becomes 59, giving
            // sl_debug_2_28.txt.
            Calendar Calendar = DateUtils.getCalendar();
            if (backup) {
                int day = Calendar.get(Calendar.DAY_OF_YEAR);
                // On January 1 the date is left unchanged, so the backup path equals the current
                // one.
                if (1 < day) {
                    Calendar.set(Calendar.DAY_OF_YEAR, day - 1);
                }
            }
            // Calendar.MONTH is zero-based, so +1 yields 1 to 12 in the name.
            String month = String.valueOf(Calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(Calendar.get(Calendar.DAY_OF_MONTH));
            return path + "_" + month + "_" + day + ".txt";
        } else {
            // Non-rotating names are fileName.txt, with .bak appended for the backup copy.
            path += ".txt";
            if (backup) {
                path += ".bak";
            }
            return path;
        }
    }

    // ":: debug" :: exception handler for uncaught exception
    public static class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Only Logger.start creates instances.
         */
        private UncaughtHandler() {}

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            // This logcat line is written even when the logger is disabled.
            Log.e("TEST", new StringBuilder("uncaughtException ").append(thread.getName()).toString());
            if (enabled && AppInfo.isInfoEnabled()) {
                reportException(e);
                Thread staticThread = Looper.getMainLooper().getThread();
                Thread currentThread = Thread.currentThread();
                // Crashes on other threads are recorded but do not kill the process here.
                if (currentThread == staticThread) {
                    // The kill waits on the worker behind the crash entry that reportException
                    // queued, so the entry reaches the file first; with no worker it comes at once.
                    NamedRunnable kill = new NamedRunnable("SLLog:kill") {
                        @Override
                        public void execute() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(10);
                        }
                    };
                    // When the worker is not started, or post returns false, the kill runs
                    // immediately on this thread.
                    if (!started || !getWorker().post(kill)) {
                        kill.run();
                    }
                }
            }
        }
    }

    // ":: debug" :: start logger
    public static void start(Context context) {
        if (enabled && AppInfo.isInfoEnabled()) {
            // Installs a fresh handler on every enabled start call, replacing whatever default
            // handler was set.
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
            if (started) {
                // A restart cancels a stopTask still queued on the worker, keeping the existing
                // worker and files.
                getWorker().removeCallbacks(stopTask);
                info("SL", "Logger restarted");
            } else if (null != context) {
                appContext = context;
                worker = new WorkerHandler(WorkerHandler.ThreadMode.WORK, "SLLog", noopCallback);
                worker.start();
                // Setting rotateAt a full day ahead stops the first write from immediately
                // reopening the files just opened below.
                rotateAt = System.currentTimeMillis() + ROTATE_DELAY;
                // started must be true before info and openLogFile, or both would skip posting.
                setStarted(true);
                info("SL", "Logger started");
                for (LogFile logFile : getLogFiles()) {
                    // One open task is posted per LogFile; opening happens later, on the worker
                    // thread.
                    openLogFile(logFile.channel);
                }
            }
        }
    }

    // ":: debug" :: change static started value
    public static boolean setStarted(boolean started) {
        Logger.started = started;
        return started;
    }

    // ":: debug" :: build current log files to zip file
    public static Intent buildReportIntent(String type) {
        Intent intent = null;
        try {
            long last = System.currentTimeMillis();
            // The time string is shared by the report name and the subject text.
            String time = DateUtils.formatDate(last, "yyyy.MM.dd_HH.mm.ss");
            if (AppInfo.isInfoEnabled()) {
                String reportName = getReportName(time);
                String[] paths = getReportPaths();
                // Null without appContext; the getAbsolutePath call below then throws and is
                // caught at the end of this method.
                File attachFile = getZipFile(reportName);
                String[] receiver = {""};
                String mailSubject = "ID=" + last + " time=" + time + "\n" + type;
                String hasPath = getModelPath(reportName);
                // hasPath goes into the mailSubject parameter and the ID/time text into mailBody.
                return buildReportIntentWithFiles(receiver, null, hasPath, mailSubject, paths, attachFile.getAbsolutePath());
            }
        } catch (Throwable t) {
            // The failure is logged, and null is returned to the caller.
            error("SL", t);
        }
        return intent;
    }

    // ":: debug" :: get zip file
    public static File getZipFile(String fileName){
        if (null != appContext) {
            File externalPath = appContext.getExternalFilesDir(null);
            File filePath = new File(externalPath, "zip");
            if (!filePath.exists()) {
                // Creates the zip folder under the external files directory on first use.
                filePath.mkdir();
            }
            String filename = fileName + ".zip";
            File attachFile = new File(filePath, filename);
            return attachFile;
        } else {
            return null;
        }
    }

    // ":: debug" :: build current target file to zip file
    public static Intent buildReportIntentWithFiles(String[] receiver, String[] reportBcc, String mailSubject, String mailBody, String[] path, String attachName) {
        // The zip is written before the Intent is built, so buildAttachmentIntent can check its
        // size.
        ZipUtils.zipFiles(path, attachName);
        return buildAttachmentIntent(receiver, reportBcc, mailSubject, mailBody, attachName);
    }

    // ":: debug" :: build mail intent
    public static Intent buildAttachmentIntent(String[] receiver, String[] reportBcc, String mailSubject, String mailBody, String attachName) {
        Intent intent = buildMailIntent(Intent.ACTION_SEND, receiver, reportBcc, mailSubject, mailBody);
        Uri uri;
        File file = new File(attachName);
        // Only an existing, non-empty zip is attached as EXTRA_STREAM.
        if (file.exists() && 0L < file.length()) {
            uri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            uri = Uri.fromFile(file);
            // Overwrites the body set by buildMailIntent with the body plus a note naming the
            // missing file.
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(mailBody).append("\nfailed to attach ").append(uri).toString());
        }
        return intent;
    }

    // ":: debug" :: build specific intent
    public static Intent buildMailIntent(String action, String[] receiver, String[] bcc, String subject, String body) {
        Intent intent = new Intent(action);
        intent.setType("application/octet-stream");
        // Each extra is added only when its value is present; empty arrays and null strings are
        // skipped.
        if (null != receiver && 0 < receiver.length) {
            intent.putExtra(Intent.EXTRA_EMAIL, receiver);
        }
        if (null != bcc && 0 < bcc.length) {
            intent.putExtra(Intent.EXTRA_CC, bcc);
        }
        if (null != subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (null != body) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        return intent;
    }

    // ":: debug" :: show activity exception message
    public static void showMessage(String message, int port){
        if (null != appContext && enabled){
            Intent intent = new Intent(appContext.getApplicationContext(), ExceptionActivity.class);
            intent.putExtra("message", message);
            // The port argument is passed under the "timeout" key.
            intent.putExtra("timeout", port);
            // Starting an activity from a non-Activity context, such as an application context,
            // requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    // ":: debug" :: report device flash storage log
    public static final void reportException(Throwable e){
        if (enabled && AppInfo.isInfoEnabled()) {
            // Queues the trace for the debug file and logcat before showing it on screen.
            error(Channel.DEBUG, "SLLOG", Log.getStackTraceString(e));
            // 1 * 60 * 60 * 1000 is 3,600,000, passed to showMessage as the port argument.
            showMessage(Log.getStackTraceString(e), 1 * 60 * 60 * 1000);
        }
    }

}
