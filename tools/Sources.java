// Source step of the Maven build, run by exec-maven-plugin as a single-file Java program:
//   java tools/Sources.java BASEDIR OUT
// Links every file under src/main/java and stubs/ into OUT (one tree, the compilers' source root),
// except the first-commit files that left-out.txt names: those are not in the build yet.
// left-out.txt: one path a line (relative to BASEDIR), a tab, the reason; '#' starts a comment line.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        Set<String> left = new HashSet<>();
        Path list = base.resolve("left-out.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list))
                if (!l.isBlank() && !l.startsWith("#")) left.add(l.split("\t", 2)[0].trim());
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        int n = 0;
        for (String root : new String[] {"src/main/java", "stubs"}) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                if (left.contains(base.relativize(f).toString())) continue;
                Path link = out.resolve(r.relativize(f).toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                n++;
            }
        }
        System.out.printf("[sources] %d files in the build, %d left out%n", n, left.size());
    }
}
