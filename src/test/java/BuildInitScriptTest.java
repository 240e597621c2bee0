/*
 * Tests the init script by building it through InitScriptExample on a ProjectBuilder Gradle and
 * reading its classpath configuration. The mapPath extra property on the Gradle object is what the
 * script's run step calls. When set, it decides where each jar resolves. When absent, the run
 * fails before anything reaches the classpath. A third test checks the type names Gradle reports
 * for the script's two closure classes when they are attached as task actions.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.lang.Closure;
import groovy.lang.MissingMethodException;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.Task;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.TaskInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.internal.hash.ClassLoaderHierarchyHasher;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildInitScriptTest {

    /**
     * JUnit supplies this directory, so the project built by project() starts in an empty
     * directory for each test.
     */
    @TempDir
    File projectDir;

    @Test
    void runPutsTheMappedToolingJarsOnTheInitScriptClasspathInOrder() {
        GradleInternal gradle = project().getGradle();
        File root = new File(projectDir, "ide");
        ((ExtensionAware) gradle).getExtensions().getExtraProperties().set("mapPath", new Closure<File>(null) {
            public File doCall(String path) {
                return new File(root, path);
            }
        });
        BuildInitScript script = InitScriptExample.initScript(gradle);
        script.run();
        List<File> files = List.copyOf(InitScriptExample.classpath(script).getFiles());
        // The names are compared element by element, in the order the configuration returns its
        // files, so the order of the jars is part of what is tested.
        assertEquals(List.of("gson-2.8.6.jar", "kotlin-stdlib-1.5.10-release-931.jar",
                "kotlin-gradle-gradle-tooling.jar", "android-extensions-ide.jar", "gradle-tooling-extension-api.jar",
                "external-system-rt.jar", "util.jar", "ion-java-1.8.2-4.jar", "kotlin-compiler-plugins-lombok.jar",
                "gradle-api-impldep-7.1.jar", "gradle-tooling-extension-impl.jar",
                "kotlin-compiler-plugins-annotation-based-compiler-support.jar"),
                files.stream().map(File::getName).collect(Collectors.toList()));
        files.forEach(file -> assertTrue(file.toPath().startsWith(root.toPath()), file.toString()));
    }

    @Test
    void runWithoutMapPathFailsWithGradlesErrorNamingIt() {
        BuildInitScript script = InitScriptExample.initScript(project().getGradle());
        MissingMethodException failure = assertThrows(MissingMethodException.class, script::run);
        assertTrue(failure.getMessage().contains("mapPath"), failure.getMessage());
        // An empty classpath shows the failure happens before any jar is added.
        assertTrue(InitScriptExample.classpath(script).isEmpty());
    }

    @Test
    void gradleNamesEachClosureByItsOriginalClassNameAndContentHash() {
        ProjectInternal project = project();
        Task task = project.getTasks().create("tooling");
        // Null owner and this object are enough, since these closures are only inspected here and
        // never run.
        task.doLast(new BuildInitScriptRunClosure(null, null));
        task.doLast(new BuildInitScriptClasspathClosure(null, null));
        ClassLoaderHierarchyHasher hasher = project.getServices().get(ClassLoaderHierarchyHasher.class);
        List<String> typeNames = ((TaskInternal) task).getTaskActions().stream()
                .map(action -> action.getActionImplementation(hasher).getTypeName())
                .collect(Collectors.toList());
        // Each expected name is a closure class name with a hash suffix, which the test name
        // describes as a content hash.
        assertEquals(List.of("_BuildScript_$_run_closure1_d75e4bd471b791d32a039977139b644b",
                "_BuildScript_$_run_closure1$_closure2_224fbb4bc704a84e4f48499febf0ac0f"), typeNames);
    }

    private ProjectInternal project() {
        return (ProjectInternal) ProjectBuilder.builder().withProjectDir(projectDir).build();
    }
}
