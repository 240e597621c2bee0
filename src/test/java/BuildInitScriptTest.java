import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.Task;
import org.gradle.api.internal.TaskInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.hash.ClassLoaderHierarchyHasher;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildInitScriptTest {

    @TempDir
    File projectDir;

    @Test
    void gradleNamesEachClosureByItsOriginalClassNameAndContentHash() {
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(projectDir).build();
        Task task = project.getTasks().create("tooling");
        task.doLast(new BuildInitScriptRunClosure(null, null));
        task.doLast(new BuildInitScriptClasspathClosure(null, null));
        ClassLoaderHierarchyHasher hasher = project.getServices().get(ClassLoaderHierarchyHasher.class);
        List<String> typeNames = ((TaskInternal) task).getTaskActions().stream()
                .map(action -> action.getActionImplementation(hasher).getTypeName())
                .collect(Collectors.toList());
        assertEquals(List.of("_BuildScript_$_run_closure1_d75e4bd471b791d32a039977139b644b",
                "_BuildScript_$_run_closure1$_closure2_224fbb4bc704a84e4f48499febf0ac0f"), typeNames);
    }
}
