import groovy.lang.Closure;

import java.io.File;

import org.gradle.api.artifacts.Configuration;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the compiled init script, which Gradle's command line cannot be handed: it creates the
 * script, gives it the Gradle object and its services, and runs it. Its mapPath stands in for the path mapper of
 * the program that launches Gradle: it puts the root directory given as the argument in front of each path (no
 * argument: paths unchanged). Prints the files of the init script's classpath, one a line.
 */
public class InitScriptExample {

    /**
     * Takes the root directory as its only optional argument.
     */
    public static void main(String[] args) {
        String root = args.length > 0 ? args[0] : "";
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().build().getGradle();
        ((ExtensionAware) gradle).getExtensions().getExtraProperties().set("mapPath", new Closure<String>(null) {
            public String doCall(String path) {
                return root + path;
            }
        });
        BuildInitScript script = initScript(gradle);
        script.run();
        for (File file : classpath(script)) {
            System.out.println(file);
        }
    }

    /** Creates the init script as Gradle does, with its source, its ScriptHandler and the build's services. */
    static BuildInitScript initScript(GradleInternal gradle) {
        ScriptSource source = new TextResourceScriptSource(new StringTextResource("init script", ""));
        // The ScriptHandler is built by the build's own factory, under the Gradle object's class
        // loader scope.
        ScriptHandler scriptHandler = gradle.getServices().get(ScriptHandlerFactory.class)
                .create(source, gradle.getClassLoaderScope());
        // A child registry holds the ScriptHandler, so the Gradle object's registry is left
        // unchanged, and every other service lookup falls through to it.
        DefaultServiceRegistry services = new DefaultServiceRegistry(gradle.getServices());
        services.add(ScriptHandler.class, scriptHandler);
        BuildInitScript script = new BuildInitScript();
        script.setScriptSource(source);
        // The services are handed over here, with the ScriptHandler among them.
        script.init(gradle, services);
        return script;
    }

    /** The init script's classpath configuration, where the script puts the tooling jars. */
    static Configuration classpath(BuildInitScript script) {
        // getByName throws if the script has no such configuration.
        return script.getInitscript().getConfigurations().getByName(ScriptHandler.CLASSPATH_CONFIGURATION);
    }
}
