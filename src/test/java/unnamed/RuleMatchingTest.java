/*
 * Checks rule matching on two temporary directories, one holding a .txt and a .log file and one
 * empty, each under a *.txt rule. The matched map is keyed by file path and records the directory
 * the file was found under as its root; a rule that matches nothing goes into the failed list
 * instead of being dropped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;

/** Backup rules pick the files their patterns match under their directories; a rule matching nothing fails. */
public class RuleMatchingTest {
    @Test
    public void matchesTheFilesOfEachRuleAndReportsRulesThatMatchNothing() throws Exception {
        Path files = Files.createTempDirectory("rules");
        Files.createFile(files.resolve("a.txt"));
        Files.createFile(files.resolve("b.log"));
        Path empty = Files.createTempDirectory("rules-empty");
        UUID definition = UUID.randomUUID();
        RowModel texts = new RowModel(1, EmptyLoader.INSTANCE, files.toString(), "*.txt", definition);
        RowModel nothing = new RowModel(2, EmptyLoader.INSTANCE, empty.toString(), "*.txt", definition);

        // The filter accepts every path, so the glob pattern alone excludes b.log.
        RuleMatchResult result = RuleMatching.matchFiles(List.of(texts, nothing), path -> true, FileSystems.getDefault());

        assertEquals(Set.of(files.resolve("a.txt")), result.getMatched().keySet());
        assertEquals(files, result.getMatched().get(files.resolve("a.txt")).getRoot());
        assertEquals(1, result.getFailed().size());
        assertEquals(nothing, result.getFailed().get(0).getRule());
    }
}
