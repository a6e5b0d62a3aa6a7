/*
 * Counts a channel view at most once per user per time window, running checks one at a time
 * through a queue of AsyncTasks. executeNextTask starts the head of tasks if it is not running,
 * and each task removes itself and starts the next in onPostExecute. A task loads the shared
 * visitRecords list from a JSON file on first use and compares its visit time with the user's last
 * recorded time. When the interval has passed, it sends a view-count increase message and rewrites
 * the file.
 */
package app.analytics;

import android.os.AsyncTask;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Increase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewCountManager
{
    public static  ViewCountManager instance = null;

    public ArrayList<ViewCountTask> tasks = null;
    public ArrayList<VisitRecord> visitRecords = null;

    /**
     * The 300000 ms default is replaced in the constructor by the preference value in seconds
     * times 1000; a preference of 600 gives 600000 ms.
     */
    public long visitIntervalMillis = 300000;

    public ViewCountManager()
    {
        // visitRecords stays null here; the first getLastVisitTime call loads it from the file.
        this.tasks = new ArrayList<ViewCountTask>();
        this.visitIntervalMillis = Manager_Pref.CZZ_ChannelVisitorInterval.get() * 1000;
    }

    /**
     * Only the head task runs, and a running head blocks the rest until its onPostExecute. An
     * AsyncTask can execute once only, which is why each task removes itself when finished.
     */
    public final void executeNextTask()
    {
        if (this.tasks !=null && tasks.size() >0 && !tasks.get(0).running)
        {
            tasks.get(0).execute();
        }
    }

    public class ViewCountTask extends AsyncTask<Void, Void, Void>
    {
        public long userUUID = 0L;
        public long visitTime = 0L;

        /**
         * Set true in onPreExecute and false in onPostExecute; executeNextTask checks it to avoid
         * starting the head twice.
         */
        public boolean running = false;

        public ViewCountTask(long userUUID, long visitTime)
        {
            this.userUUID = userUUID;
            this.visitTime = visitTime;
            running = false;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            running = true;
        }

        @Override
        public Void doInBackground(Void... params)
        {
            long lastVisitTime = getLastVisitTime(userUUID);

            // Strict comparison: with last 600000 and interval 300000, a visit at 900000 is not
            // counted and one at 900001 is. An unknown user yields 0, so a first visit counts
            // whenever visitTime exceeds the interval.
            if ( this.visitTime  > lastVisitTime + visitIntervalMillis)
            {
                synchronized (this)
                {
                    {
                        JMM_UserChannel_ViewCount_Increase newJMM = new JMM_UserChannel_ViewCount_Increase();
                        newJMM.Call_UserUUID = this.userUUID;
                        Tool_App.createJMMSender(newJMM).start();
                    }
                    // The visit is recorded right after the send is started.
                    recordVisit(this.userUUID, this.visitTime);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            running = false;

            // Removing itself and then calling executeNextTask keeps the queue moving to the
            // following task.
            if (tasks != null && tasks.size() > 0 && tasks.contains(this))
            {
                tasks.remove(this);
            }

            executeNextTask();
        }



        public final long getLastVisitTime(long userUUID){

            //로컬정보에서 기록을 가져온다
            //가져와서 멤버 변수에 저장

            if (visitRecords == null)
            {
                File lastVisitedTimeFile = Manager_File.getLastVisitedTimeFile();
                BufferedReader bufferedReader;
                StringBuilder stringBuilder;
                String temp;

                ArrayList<VisitRecord> visitRecords = new ArrayList<>();

                // A missing file leaves an empty list cached, so the file is not read again in
                // this process.
                if (lastVisitedTimeFile.exists()){
                    try{
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(lastVisitedTimeFile)));
                        stringBuilder = new StringBuilder();

                        while ((temp=bufferedReader.readLine()) != null){stringBuilder.append(temp);}

                        bufferedReader.close();

                        JSONArray arr = new JSONArray(stringBuilder.toString());

                        visitRecords.clear();

                        for (int i=0; i<arr.length(); i++){
                            ViewCountManager.VisitRecord visitRecord = new ViewCountManager.VisitRecord();
                            JSONObject jsonObject = arr.getJSONObject(i);

                            try{
                                // Values are stored as strings, hence parseLong. A JSONException
                                // on a field keeps that record with its 0 defaults, while other
                                // failures such as NumberFormatException reach the outer catch and
                                // discard every record.
                                visitRecord.aUserUUID = Long.parseLong(jsonObject.getString("aUserUUID"));
                                visitRecord.aLastVisitTime = Long.parseLong(jsonObject.getString("aLastVisitTime"));
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                            }

                            visitRecords.add(i, visitRecord);
                        }
                    }
                    catch(Throwable e){
                        visitRecords = new ArrayList<>();
                    }

                }
                ViewCountManager.this.visitRecords = visitRecords;
                // the lookup after loading uses this task's own user
                return getLastVisitTime(this.userUUID);
            }
            else
            {
                for (int i = 0; i < visitRecords.size(); i++) {
                    if (visitRecords.get(i).aUserUUID == userUUID) {
                        return visitRecords.get(i).aLastVisitTime;
                    }
                }

                return 0L;
            }


        }

        /**
         * Drops this user's old entry and every entry older than the interval relative to this
         * visit, appends the new entry, then rewrites the whole file. Example: a visit at 1000000
         * with interval 300000 removes records whose last time is below 700000.
         */
        public final void recordVisit(long userUUID, long visitTime){
            //접속시간 수정하고 기록
            if (visitRecords != null)
            {
                // Walking backwards with index-based removal keeps the indexes not yet visited
                // unchanged.
                for (int i = visitRecords.size() - 1 ; i >= 0; i --)
                {
                    //해당 유저 제거
                    if (ViewCountManager.this.visitRecords.get(i).aUserUUID == this.userUUID)
                    {
                        ViewCountManager.this.visitRecords.remove(i);
                        continue;
                    }

                    long lastVisitTime = ViewCountManager.this.visitRecords.get(i).aLastVisitTime;

                    if (visitTime > lastVisitTime + visitIntervalMillis)
                    {
                        ViewCountManager.this.visitRecords.remove(i);
                    }
                }

                ViewCountManager.this.visitRecords.add(new VisitRecord(userUUID, visitTime));

                //로컬 파일에 기록
                // 1. 해당 파일을 지움, 2. 멤버 변수의 데이터를 새 파일 생성

                File lastVisitedTimeFile = Manager_File.getLastVisitedTimeFile();

                // The old file is deleted before writing, so if the write fails no file is left
                // and the next load starts empty.
                if (lastVisitedTimeFile.exists()){
                    lastVisitedTimeFile.delete();
                }

                ArrayList<ViewCountManager.VisitRecord> records = ViewCountManager.this.visitRecords;


                BufferedWriter bufferedWriter = null;

                try{
                    JSONArray rootArray = new JSONArray();
                    JSONObject tempObj;

                    for (int i=0; i< records.size(); i++){
                        ViewCountManager.VisitRecord record = records.get(i);
                        tempObj = new JSONObject(record.toJson());
                        rootArray.put(tempObj);
                    }

                    bufferedWriter = new BufferedWriter(new FileWriter(lastVisitedTimeFile));

                    bufferedWriter.write(rootArray.toString());

                    bufferedWriter.flush();
                }
                catch (IOException e){
                    e.printStackTrace();
                }catch (JSONException e){
                    e.printStackTrace();
                } finally {
                    if (bufferedWriter != null){
                        try {
                            bufferedWriter.close();
                        }catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

            }

        }
    }

    public class VisitRecord
    {
        public long aUserUUID = 0L;
        public long aLastVisitTime = 0L;


        public VisitRecord() {
        }

        public VisitRecord(long aUserUUID, long aLastVisitTime) {
            this.aUserUUID = aUserUUID;
            this.aLastVisitTime = aLastVisitTime;
        }

        /**
         * Builds single-quoted JSON text; the org.json parser accepts single quotes, and
         * recordVisit parses it back into a JSONObject before writing, so the file holds standard
         * JSON with both values as strings.
         */
        public String toJson(){
            return new StringBuilder()
                    .append("{")
                    .append("'aUserUUID':'").append(String.valueOf(aUserUUID)).append("', ")
                    .append("'aLastVisitTime':'").append(String.valueOf(aLastVisitTime)).append("'")
                    .append("}").toString();
        }
    }

}
