/*
 * Loads an hprof snapshot, finds the String instance whose text equals a watch key, and treats
 * each object that refers to it as a KeyedWeakReference record. For each such record it prints the
 * reference chains from the leaked referent back to a GC root or a class. The public showGcRoots
 * tags every root's referer; the private recursive showGcRoots then walks referers depth-first.
 * The visit state stored on heap objects is shared as a memo by all those searches.
 */
package com.chen.leak;

import com.chen.hat.model.JavaClass;
import com.chen.hat.model.JavaHeapObject;
import com.chen.hat.model.JavaObject;
import com.chen.hat.model.JavaThing;
import com.chen.hat.model.Root;
import com.chen.hat.model.Snapshot;
import com.chen.hat.model.StackTrace;
import com.chen.hat.parser.HprofReader;
import com.chen.util.Log;
import com.chen.util.TimeCount;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 内存泄露查找逻辑，从数据中dump出的hprof格式进行解析，解析后查找泄露的对象引用，入口在{@link #findLeak}
 */
public class LeakFinder {
    private static final String TAG = "LeakFinder";

    /**
     * 查找堆文件中带key的内存泄露路径并用Log打印
     *
     * @param filePath hprof文件路径
     * @param key      泄露内存对象的key
     * @throws IOException
     */
    public static void findLeak(String filePath, String key) throws IOException {
        Log.d(TAG, "开始读取快照");
        TimeCount timeCount = new TimeCount();
        timeCount.startCount();
        Snapshot heapDump = HprofReader.readFile(filePath, true, 0);
        timeCount.printTimeAndStart("读取快照");
        heapDump.resolve(true);
        timeCount.printTimeAndStart("解析快照");
        JavaHeapObject keyObj = null;
        int id = 0;
        // Every java.lang.String instance is compared by its text, and id counts the instances
        // scanned so that the log shows where a match was found. If several strings match, the
        // last one scanned is kept.
        for (Iterator i = heapDump.getJavaLangString().getInstances(false); i.hasNext(); ) {
            JavaHeapObject object = (JavaHeapObject) i.next();
            id++;
            String text = object.toString();
            if (text.equals(key)) {
                Log.d(TAG, "%d %d = %s", id, object.getType(), object);
                keyObj = object;
            }
        }
        timeCount.printTimeAndStart("查找key");
        Log.d(TAG, "keyObj=%s", keyObj);
        if (keyObj != null) {
            // The fields below are looked up by the names KeyedWeakReference declares, so renaming
            // those fields stops the search from finding them.
            for (Iterator j = keyObj.getReferers(); j.hasNext(); ) {
                JavaThing jt = (JavaThing) j.next();
                // Only plain object instances are read as a KeyedWeakReference by field name.
                if (jt.getType() == JavaThing.TYPE_OBJECT) {
                    JavaObject kref = (JavaObject) jt;
                    JavaThing hashCode = kref.getField("hashCode");
                    JavaThing name = kref.getField("name");
                    JavaThing leak = kref.getField("referent");
                    Log.d(TAG, "data hash=%x name=%s leak=%s\n", hashCode, name, leak);
                    // Only an object referent is traced; a null referent yields no path.
                    if (leak != null && leak.getType() == JavaThing.TYPE_OBJECT) {
                        showGcRoots(heapDump, (JavaObject) leak, kref, timeCount);
                    }
                }
            }
        }
    }

    /**
     * Visit states: 0 means not yet visited, ROOT marks a GC root's referer, UNKNOW marks a node
     * whose search is still running, and FOUND or NOT_FOUND record a finished search.
     */
    private static final int ROOT = 1000;
    private static final int NOT_FOUND = 1;
    private static final int FOUND = 2;
    private static final int UNKNOW = 3;

    /**
     * Starts one search for each referer of the leaked object. The leaked object stays fixed at
     * index 0 of the path, so it is printed last. The searches' results are not combined.
     */
    public static void showGcRoots(Snapshot heapDump, JavaObject leak, JavaObject kref, TimeCount timeCount) {
        timeCount.startCount();

        // Tagging a root's referer lets the search stop on it and get the Root back for its stack
        // trace.
        for (Iterator j = heapDump.getRoots(); j.hasNext(); ) {
            Root root = (Root) j.next();
            JavaHeapObject jo = root.getReferer();
            if (jo != null) {
                jo.setVisiteState(ROOT);
                jo.setGcRoot(root);
            }
        }

        List<JavaHeapObject> codePath = new ArrayList<JavaHeapObject>(16);
        Iterator j = leak.getReferers();
        codePath.add(leak);
        while (j.hasNext()) {
            JavaThing jt = (JavaThing) j.next();
            switch (jt.getType()) {
                // Object arrays, objects and classes are the referer kinds followed; a class
                // counts as a root.
                case JavaThing.TYPE_OBJECT_ARRAY:
                case JavaThing.TYPE_OBJECT:
                case JavaThing.TYPE_CLASS:
                    showGcRoots((JavaHeapObject) jt, kref, codePath);
                    break;
                default:
                    break;
            }
        }
        timeCount.printTime("打印泄露路径");
    }

    /**
     * Searches backwards from heap for a GC root or a class, keeping the current chain in
     * codePath. For example, with the path [leak, A], where A is referred to by a root-tagged B,
     * the call on B prints the rows 2 B, 1 A and 0 leak and returns FOUND, which then marks A as
     * FOUND.
     */
    private static int showGcRoots(JavaHeapObject heap, JavaObject kref, List<JavaHeapObject> codePath) {
        // The watcher's own weak reference is excluded, so its referent field is never reported as
        // a retaining chain.
        if ((heap == null) || heap == kref) {
            return NOT_FOUND;
        }
        // A node already on the chain closes a cycle, so its stored state is returned without
        // recursing. This return comes before the try, so the finally does not remove the earlier
        // occurrence from codePath.
        if (codePath.contains(heap)) {
            return heap.getVisiteState();
        } else {
            codePath.add(heap);
        }
        try {
            int visiteState = heap.getVisiteState();
            // A class ends the search even without a GC root, since its static fields keep the
            // chain alive.
            if (visiteState == ROOT || heap.getType() == JavaThing.TYPE_CLASS) {

                Root root = heap.getRoot();
                Log.d(TAG, "find path root = %s", root);
                if (root != null) {
                    StackTrace trace = root.getStackTrace();
                    if (trace != null) {
                        Log.d(TAG, "trace=\n%s", trace.getTraceString());
                    }
                } else {
                    Log.e(TAG, "%s no root", heap);
                }
                StringBuilder sb = new StringBuilder();
                // Rows run from the root end down to index 0, the leaked object. Each row except
                // the last one appends getNames for its link to the next entry toward the leak.
                for (int i = codePath.size() - 1; i >= 0; i--) {
                    JavaHeapObject temp = codePath.get(i);
                    sb.append(i).append(" ");
                    String tempName;
                    if (temp.getType() == JavaThing.TYPE_CLASS) {
                        JavaClass clz = (JavaClass) temp;
                        sb.append("静 ");
                        tempName = clz.getName();
                        sb.append(tempName);
                    } else {
                        sb.append("动 ");
                        tempName = temp.getClazz().getName();
                        sb.append(tempName);
                    }
                    if (i > 0) {
                        sb.append(" [");
                        temp.getNames(sb, codePath.get(i - 1));
                        sb.append(']');
                    }
                    // For names with a '$' after the first character, the class is loaded in the
                    // running process so that its interfaces can be listed; a failure to load it
                    // is only logged.
                    if (tempName.indexOf('$') > 0) {
                        try {
                            Class<?> clz = Class.forName(tempName);
                            if (clz != null) {
                                Class<?>[] interfaces = clz.getInterfaces();
                                if (interfaces != null && interfaces.length > 0) {
                                    sb.append(" (");
                                    for (int j = 0; j < interfaces.length; j++) {
                                        if (j > 0) {
                                            sb.append(",");
                                        }
                                        sb.append(interfaces[j].getName());
                                    }
                                    sb.append(")");
                                }
                            }
                        } catch (Throwable ex) {
                            Log.e(TAG, ex);
                        }
                    }
                    sb.append("\n");
                }
                Log.d(TAG, "\n%s\n==============================================\n", sb.toString());
                return FOUND;
            } else if (visiteState != 0) {
                return visiteState;
            } else {
                // UNKNOW keeps the state non-zero while this node is being searched, and the first
                // chain found from the node ends the loop.
                heap.setVisiteState(UNKNOW);
                for (Iterator j = heap.getReferers(); j.hasNext(); ) {
                    JavaThing jt = (JavaThing) j.next();
                    switch (jt.getType()) {
                        case JavaThing.TYPE_OBJECT_ARRAY:
                        case JavaThing.TYPE_OBJECT:
                        case JavaThing.TYPE_CLASS:
                            int ret = showGcRoots((JavaHeapObject) jt, kref, codePath);
                            if (ret == FOUND) {
                                heap.setVisiteState(FOUND);
                                return ret;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // A node left without a FOUND state is settled as NOT_FOUND, so later searches
                // return at once.
                if (heap.getVisiteState() != FOUND) {
                    heap.setVisiteState(NOT_FOUND);
                }
                return NOT_FOUND;
            }
        } finally {
            // Removing this call's entry restores codePath for the caller's next referer.
            codePath.remove(heap);
        }
    }

}
