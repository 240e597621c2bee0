/*
 * Runs a Gradle init script whose run method calls the dynamically dispatched "initscript" method
 * on the script itself, passing a BuildInitScriptRunClosure that holds the rest of the script
 * body. Each call goes through a per-class array of Groovy call sites. That array is built lazily,
 * instrumented and held in a static soft reference, so all instances share it.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildInitScript extends InitScript implements ScriptOrigin {

    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "b5ea8fca1a26fe0c38ae607faf961567";

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public BuildInitScript() {
        getCallSiteArray();
    }

    public Object run() {
        CallSite[] callSiteArray = getCallSiteArray();
        try {
            // Index 0 is the "initscript" site. The closure gets this script as both owner and
            // this-object, so calls it cannot resolve go back to the script.
            return callSiteArray[0].callCurrent(this, new BuildInitScriptRunClosure(this, this));
        } catch (Throwable throwable) {
            // Run declares no checked exceptions, so any throwable, checked ones included, is
            // rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(throwable);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets a freshly initialized metaclass. Only the exact class uses the cached
        // ClassInfo.
        if (this.getClass() != BuildInitScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo classInfo = staticClassInfo;
            if (classInfo == null) {
                staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return classInfo.getMetaClass();
        }
    }

    private static ClassInfo staticClassInfo;

    public static transient boolean __$stMC;

    private static SoftReference callSiteArrayRef;

    private static void createCallSiteArrayNames(String[] callSiteNames) {
        callSiteNames[0] = "initscript";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] callSiteNames = new String[1];
        createCallSiteArrayNames(callSiteNames);
        return new CallSiteArray(BuildInitScript.class, callSiteNames);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSiteArray;
        // The garbage collector may clear the soft reference under memory pressure. When that
        // happens, the array is built and instrumented again.
        if (callSiteArrayRef == null || (callSiteArray = (CallSiteArray) callSiteArrayRef.get()) == null) {
            callSiteArray = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference<CallSiteArray>(callSiteArray);
        }
        return callSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = createCallSiteArray();
        // Instrumentation runs before the array is cached, so callers never receive an
        // uninstrumented array.
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
}
