import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildInitScriptClasspathClosure extends Closure implements GeneratedClosure, ScriptOrigin {

    private static final String __originalClassName = "_BuildScript_$_run_closure1$_closure2";
    private static final String __signature = "224fbb4bc704a84e4f48499febf0ac0f";

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public BuildInitScriptClasspathClosure(Object owner, Object thisObject) {
        super(owner, thisObject);
        getCallSiteArray();
    }

    // Adds the IDE's tooling jars (each passed through mapPath) to the init script classpath.
    public Object doCall(Object it) throws Throwable {
        CallSite[] callSiteArray = getCallSiteArray();
        return callSiteArray[0].callCurrent(this, callSiteArray[1].callCurrent(this, ScriptBytecodeAdapter.createList(new Object[]{callSiteArray[2].callCurrent(this, "/Applications/Android Studio.app/Contents/lib/gson-2.8.6.jar"), callSiteArray[3].callCurrent(this, "/Applications/Android Studio.app/Contents/lib/kotlin-stdlib-1.5.10-release-931.jar"), callSiteArray[4].callCurrent(this, "/Users/devuser/Library/Application Support/Google/AndroidStudio2021.2/plugins/Kotlin/lib/kotlin-gradle-gradle-tooling.jar"), callSiteArray[5].callCurrent(this, "/Applications/Android Studio.app/Contents/plugins/android/lib/android-extensions-ide.jar"), callSiteArray[6].callCurrent(this, "/Applications/Android Studio.app/Contents/plugins/gradle/lib/gradle-tooling-extension-api.jar"), callSiteArray[7].callCurrent(this, "/Applications/Android Studio.app/Contents/lib/external-system-rt.jar"), callSiteArray[8].callCurrent(this, "/Applications/Android Studio.app/Contents/lib/util.jar"), callSiteArray[9].callCurrent(this, "/Applications/Android Studio.app/Contents/lib/ion-java-1.8.2-4.jar"), callSiteArray[10].callCurrent(this, "/Users/devuser/Library/Application Support/Google/AndroidStudio2021.2/plugins/Kotlin/lib/kotlin-compiler-plugins-lombok.jar"), callSiteArray[11].callCurrent(this, "/Applications/Android Studio.app/Contents/plugins/gradle/lib/gradle-api-impldep-7.1.jar"), callSiteArray[12].callCurrent(this, "/Applications/Android Studio.app/Contents/plugins/gradle/lib/gradle-tooling-extension-impl.jar"), callSiteArray[13].callCurrent(this, "/Users/devuser/Library/Application Support/Google/AndroidStudio2021.2/plugins/Kotlin/lib/kotlin-compiler-plugins-annotation-based-compiler-support.jar")})));
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return this.doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != BuildInitScriptClasspathClosure.class) {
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
        callSiteNames[0] = "classpath";
        callSiteNames[1] = "files";
        callSiteNames[2] = "mapPath";
        callSiteNames[3] = "mapPath";
        callSiteNames[4] = "mapPath";
        callSiteNames[5] = "mapPath";
        callSiteNames[6] = "mapPath";
        callSiteNames[7] = "mapPath";
        callSiteNames[8] = "mapPath";
        callSiteNames[9] = "mapPath";
        callSiteNames[10] = "mapPath";
        callSiteNames[11] = "mapPath";
        callSiteNames[12] = "mapPath";
        callSiteNames[13] = "mapPath";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] callSiteNames = new String[14];
        createCallSiteArrayNames(callSiteNames);
        return new CallSiteArray(BuildInitScriptClasspathClosure.class, callSiteNames);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSiteArray;
        if (callSiteArrayRef == null || (callSiteArray = (CallSiteArray) callSiteArrayRef.get()) == null) {
            callSiteArray = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference<CallSiteArray>(callSiteArray);
        }
        return callSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = createCallSiteArray();
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
}
