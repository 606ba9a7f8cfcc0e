package app.core;

import androidx.compose.ui.graphics.vector.PathParser;

import java.util.ArrayList;
import java.util.List;

/** A vector XML's pathData parser: Compose's PathParser, one per document. */
public final class PathDataParser {
    public final PathParser parser = new PathParser();

    /** The path nodes of a pathData string, in a list of their own. */
    public static List parse(PathDataParser pathParser, String pathData) {
        return pathParser.parser.pathStringToNodes(pathData, new ArrayList<>());
    }
}
