/*
 * Records named analytics events in a local database and uploads them to a collection endpoint
 * from background tasks. logEvent builds an Event with a seconds timestamp and serialized values,
 * stores it, notifies listeners, then asks the report strategies whether to start an upload.
 * Uploads run as ReportTask subclasses that post a form with a type and a JSON content map. That
 * map is built by the interceptors plus task-specific data, and the body is gzip-compressed above
 * a size threshold. onStart and onStop count visible activities so that one start event and one
 * quit event bracket each foreground session, and an atomic flag prevents report() from starting a
 * second batch upload while one is running.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.AnalyseModernAsyncTask;
import android.text.TextUtils;

import com.meituan.android.common.analyse.mtanalyse.bean.EventWrapper;
import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.AnalyseInterceptor;
import com.meituan.android.common.analyse.mtanalyse.interfaces.JsonSerializer;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Analyzer {
    
    /**
     * Batch size: each query in EventReportTask reads at most this many events, so when every post
     * and delete succeeds a backlog of 250 events goes out in posts of 100, 100 and 50.
     */
    public static final int MAX_REPORT_EVENT_AMOUNT = 100;
    private static final String DB_NAME = "app_analyse.db";
    
    private DbController dbController;
    private List<AnalyseInterceptor> mInterceptors;
    private List<ReportStrategy> mReportStrategies;
    private Set<EventListener> mEventListeners;
    private Set<StartQuitEventListener> mStartQuitEventListeners;
    private JsonSerializer mJsonSerializer;
    private HttpClient mHttpClient;
    /**
     * Set by report() before it starts an EventReportTask and cleared in that task's
     * onPostExecute, so events logged during an upload do not start a second one.
     */
    private AtomicBoolean mIsReporting;
    /**
     * Seconds timestamp of the latest start event, sent as "st" in the quit event that closes the
     * same session.
     */
    private int mStartTime;
    /**
     * Number of activities between onStart and onStop; the change from 0 to 1 marks a session
     * start and the change from 1 to 0 marks a quit.
     */
    private int mActivitysAlive;
    /**
     * Ids of events that were posted but could not be deleted; their deletion is retried before
     * the next query, and while it keeps failing they are used to skip those rows so they are not
     * posted again.
     */
    private List<Long> mFailedList;
    private static final String URL = "http://stats.example/data/collect.json";
    private static final String DEBUG_URL = "http://192.168.2.228/data/collect.json";
    /**
     * Read when a ReportTask builds its post, to pick the debug URL instead of the production one.
     */
    private boolean mIsDebug;

    public Analyzer(Context context, JsonSerializer jsonSerializer, HttpClient httpClient) {
        dbController = new DbController(DbOpenHelper.getInstance(context, DB_NAME));
        mInterceptors = new ArrayList<AnalyseInterceptor>();
        mReportStrategies = new ArrayList<ReportStrategy>();
        mEventListeners = new HashSet<EventListener>();
        mStartQuitEventListeners = new HashSet<StartQuitEventListener>();
        mJsonSerializer = jsonSerializer;
        mHttpClient = httpClient;
        mIsReporting = new AtomicBoolean(false);
        mFailedList = new ArrayList<Long>();
        // Default interceptors are first in the list, so interceptors added later through
        // addInterceptors run after them on every content map and can overwrite their keys.
        addDefaultInterceptors(context);
        addDefaultReportStrategies(context);
    }
    
    public void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }
    
    private void addDefaultInterceptors(Context context) {
        mInterceptors.add(new DeviceInfoInterceptor(context));
        mInterceptors.add(new AppInfoInterceptor(context));
    }

    /**
     * onEventLogged consults strategies in list order, so these defaults are asked before any
     * strategy added later.
     */
    public void addDefaultReportStrategies(Context context) {
        mReportStrategies.add(new QuitEventReportStrategy());
        mReportStrategies.add(new CountReportStrategy(dbController));
        mReportStrategies.add(new OrderEventReportStrategy());
    }
    
    public void addInterceptors(List<AnalyseInterceptor> interceptors) {
        mInterceptors.addAll(interceptors);
    }
    
    public void addReportStrategies(List<ReportStrategy> strategies) {
        mReportStrategies.addAll(strategies);
    }
    
    public void addReportStrategie(ReportStrategy strategy) {
        mReportStrategies.add(strategy);
    }
    
    /**
     * Listeners are kept in a HashSet, so registering the same listener twice notifies it once,
     * and notification order does not follow registration order.
     */
    public void registerEventListener(EventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException();
        }
        mEventListeners.add(eventListener);
    }
    
    public void unRegisterEventListener(EventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException();
        }
        mEventListeners.remove(eventListener);
    }
    
    public void registerStartQuitEventListener(StartQuitEventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException();
        }
        mStartQuitEventListeners.add(eventListener);
    }
    
    public void unregisterStartQuitEventListener(StartQuitEventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException();
        }
        mStartQuitEventListeners.remove(eventListener);
    }
    
    /**
     * 应在Activity.onStart()中被调用
     * 
     * @param activity Activity
     */
    public void onStart(Activity activity) {
        // Only the first activity of a session logs the start event; logEvent never returns null
        // here because "start" is not the skipped name.
        if (mActivitysAlive == 0) {
            Event startEvent = logEvent("start", null);
            mStartTime = startEvent.getTm();
            for (StartQuitEventListener listener : mStartQuitEventListeners) {
                listener.onStart(startEvent, activity);
            }
        }
        mActivitysAlive++;
    }

    /**
     * 应在Activity.onStop()中被调用
     * 
     * @param activity Activity
     */
    public void onStop(Activity activity) {
        // Trace with activities A and B: A.onStart logs start (count 1), B.onStart makes it 2,
        // A.onStop makes it 1, and only B.onStop reaching 0 logs quit with "st" set to the start
        // time.
        mActivitysAlive--;
        if (mActivitysAlive == 0) {
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("st", mStartTime);
            Event quitEvent = logEvent("quit", values);
            for (StartQuitEventListener listener : mStartQuitEventListeners) {
                listener.onQuit(quitEvent, activity);
            }
        }
    }

    /**
     * Listeners are notified before the strategies run, so they see every stored event even when
     * no upload follows.
     */
    private void onEventLogged(Event event) {
        for (EventListener eventListener : mEventListeners) {
            eventListener.onEventLogged(event);
        }
        boolean needReport = false;
        for (ReportStrategy rs : mReportStrategies) {
            // Once one strategy returns true, the short-circuit skips needReport on every later
            // strategy; with three strategies, a true from the first means the second and third
            // are never called.
            if (!needReport && !rs.needReport(event)) {
                continue;
            }
            needReport = true;
        }
        // report() still does nothing if an upload is already running; the event stays in the
        // database for that upload or the next one.
        if (needReport) {
            report();
        }
    }
    
    
    /**
     * 立即上报错误信息等
     * 
     * @param info 附加的上报内容
     * @param type 上报类型
     */
    public void reportInfo(Map<String, Object> info, String type) {
        // Starts at once on the thread pool without checking mIsReporting, so it can run alongside
        // a batch upload.
        new InfoReportTask(info, type).exe();
    }
    
    public Event logEvent(String name, Map<String, Object> values) {
        Event event = null;
        // "MPT" 事件不记录
        if (TextUtils.isEmpty(name) || !name.equalsIgnoreCase("MPT")) {
            event = createEvent(name, values);
            dbController.insert(event);
            onEventLogged(event);
        }
        return event;
    }
    
    private Event createEvent(String name, Map<String, Object> values){
        Event event = new Event();
        event.setNm(name);
        // Milliseconds divided by 1000 and cast to int, so 12,345,999 ms stores 12345.
        event.setTm((int) (System.currentTimeMillis() / 1000));
        // Null values are stored as an empty string rather than a serialized empty map.
        if (values == null){
            event.setVal("");
        } else {
            event.setVal(mJsonSerializer.serialize(values));
        }
        return event;
    }
    
    private void report() {
        // Only the caller that flips the flag from false to true starts a task; every other caller
        // returns at once.
        if (mIsReporting.compareAndSet(false, true)) {
            new EventReportTask().exe();
        }
    }
    
    /**
     * Builds a new map on each call and fills it by running every interceptor in list order.
     */
    public Map<String, Object> getContent() {
        Map<String, Object> info = new HashMap<String, Object>();
        if (mInterceptors != null) {
            for (AnalyseInterceptor interceptor : mInterceptors) {
                interceptor.process(info);
            }
        }
        return info;
    }

    public interface AnalyzerFactory {
        Analyzer getAnalyzer(Context context);
    }
    
    /**
     * Posts one form request on a pool thread and yields true only when the response body reports
     * status 200.
     */
    private class ReportTask extends AnalyseModernAsyncTask<Void, Void, Boolean> {
        private String type;
        public ReportTask(String type) {
            this.type = type;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return httpPost();
        }
        
        public boolean httpPost() {
            boolean ret = false;
            HttpEntity entity = null;
            // The flag is read when the request is built, so setDebug affects only tasks that
            // reach this line after the call.
            HttpPost httpPost = new HttpPost(mIsDebug ? DEBUG_URL : URL);
            List<BasicNameValuePair> basicParams = new ArrayList<BasicNameValuePair>();
            basicParams.add(new BasicNameValuePair("type", type));
            // getContent is the overridable hook: subclasses add their own data, and it runs on
            // the background thread at post time.
            basicParams.add(new BasicNameValuePair("content", mJsonSerializer.serialize(getContent())));
            try {
                UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(basicParams, "UTF-8");
                // The request is always wrapped; the wrapper decides whether to compress, based on
                // the encoded length.
                GzipCompressingEntity compressingEntity = new GzipCompressingEntity(requestEntity);
                httpPost.setEntity(compressingEntity);
                HttpResponse response = mHttpClient.execute(httpPost);
                if (response != null) {
                    entity = response.getEntity();
                    // Success comes from the "status" field of the JSON body, not the HTTP status
                    // line; a missing field reads as 0, and a non-JSON body throws, is caught, and
                    // leaves the result false.
                    JSONObject result = new JSONObject(EntityUtils.toString(entity));
                    int statusCode = result.optInt("status");
                    if (statusCode == 200) {
                        ret = true;
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
            } finally {
                // Reads out the rest of the response body even when parsing failed, so the client
                // can release the connection; errors here are ignored because the result is
                // already decided.
                try {
                    if (entity != null) {
                        entity.consumeContent();
                    }
                } catch (IOException ex) {
                }
            }
            return ret;
        }

        public Map<String, Object> getContent() {
            Map<String, Object> info = new HashMap<String, Object>();
            for (AnalyseInterceptor interceptor : mInterceptors) {
                interceptor.process(info);
            }
            return info;
        }

        public void exe() {
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Sends caller-supplied info under the caller's type.
     */
    private class InfoReportTask extends ReportTask {
        private Map<String, Object> info;
        public InfoReportTask(Map<String, Object> info, String type) {
            super(type);
            this.info = info;
        }

        @Override
        public Map<String, Object> getContent() {
            Map<String, Object> i = super.getContent();
            if (info != null) {
                // Put after the interceptors run, so info values replace interceptor values under
                // the same key; null info sends only interceptor data.
                i.putAll(info);
            }
            return i;
        }
    }
    
    /**
     * Uploads stored events in batches under type "stat" and deletes each batch once the server
     * accepts it.
     */
    private class EventReportTask extends ReportTask {
        private List<Event> events;
        public EventReportTask() {
            super("stat");
        }

        @Override
        public Boolean doInBackground(Void... params) {
            while (true) {
                String selection = null;
                String[] selectionArgs = null;
                if (mFailedList != null && mFailedList.size() > 0) {
                    // Example: if ids 1 to 100 were posted but not deleted, this pass retries
                    // their deletion, and if it fails again the selection "_id > 100" fetches only
                    // rows after the last failed id.
                    boolean isSucceed = dbController.deleteById(mFailedList);
                    if (!isSucceed) {
                        selection = "_id > ?";
                        selectionArgs = new String[] {
                                String.valueOf(mFailedList.get(mFailedList.size() - 1)) // 上次删除失败的最后一个_id
                        };
                    } else {
                        mFailedList.clear();
                    }
                }
                
                // With a null selection every stored event is eligible, up to the batch limit.
                List<Event> eventList = dbController.query(selection, selectionArgs,
                        MAX_REPORT_EVENT_AMOUNT);
                if (eventList == null || eventList.size() == 0) {
                    break;
                }
                // Kept in a field because httpPost calls getContent, which reads this batch into
                // "evs".
                this.events = eventList;
                boolean isSucceed = httpPost();
                if (isSucceed) {
                    // After a successful post, a failed delete records the batch ids without
                    // duplicates; a successful delete continues the loop only while rows remain.
                    isSucceed = dbController.delete(eventList);
                    if (!isSucceed) {
                        for (int i = 0; i < eventList.size(); i++) {
                            Long _id = eventList.get(i).getId();
                            if (!mFailedList.contains(_id)) {
                                mFailedList.add(_id);
                            }
                        }
                    } else if (dbController.count() > 0) {
                        continue;
                    }
                }
                // Reached when the post fails, a delete fails or no rows remain; rows from a
                // failed post stay stored for the next report.
                break;
            }
            // Always true; the outcome is kept in the database and in mFailedList.
            return true;
        }
        
        @Override
        public Map<String, Object> getContent() {
            Map<String, Object> info = super.getContent();
            List<EventWrapper> evs = new ArrayList<EventWrapper>();
            if (events != null) {
                for (Event event : events) {
                    evs.add(new EventWrapper(event));
                }
            }
            // "evs" is always present, as an empty list when no batch is set.
            info.put("evs", evs);
            return info;
        }
        
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Clearing the flag after the loop has ended lets the next report() start a new task.
            mIsReporting.set(false);
        }
    }
    
    /**
     * Replaces the wrapped entity with an in-memory gzip copy when its length exceeds
     * COMPRESS_SIZE, and otherwise delegates every call to it.
     */
    static class GzipCompressingEntity extends HttpEntityWrapper {
        private byte[] compressedBytes;
        
        public static final int COMPRESS_SIZE = 10 * 1024;
        
        public GzipCompressingEntity(HttpEntity wrappedEntity) throws IOException {
            super(wrappedEntity);
            // A 12,000-byte form body exceeds 10,240 and is compressed; a 5,000-byte body, or one
            // whose length is unknown and reported as negative, is sent as it is.
            if (wrappedEntity.getContentLength() > COMPRESS_SIZE) {
                InputStream wrappedin = wrappedEntity.getContent();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                while ((bytesRead = wrappedin.read(buffer)) != -1) {
                    gzipOutputStream.write(buffer, 0, bytesRead);
                }
                // Closing writes the gzip trailer before the bytes are taken; without it the array
                // would hold an incomplete stream.
                gzipOutputStream.close();
                compressedBytes = byteArrayOutputStream.toByteArray();
            }
        }

        @Override
        public Header getContentEncoding() {
            // The gzip header is added only when compressedBytes is set, so it always matches the
            // body that writeTo sends.
            return compressedBytes == null ? super.getContentEncoding() 
                    : new BasicHeader("Content-Encoding", "gzip");
        }

        @Override
        public InputStream getContent() throws IOException, IllegalStateException {
            return compressedBytes == null ? super.getContent() 
                    : new ByteArrayInputStream(compressedBytes);
        }

        @Override
        public long getContentLength() {
            // Reports the compressed size so the declared length matches the bytes that writeTo
            // writes.
            return compressedBytes == null ? super.getContentLength() : compressedBytes.length;
        }

        @Override
        public void writeTo(OutputStream outputStream) throws IOException {
            if (compressedBytes == null) {
                super.writeTo(outputStream);
            } else {
                if (outputStream == null) {
                    throw new IllegalArgumentException("Output stream may not be null");
                }
                outputStream.write(compressedBytes);
                outputStream.flush();
            }
        }
    }

}
