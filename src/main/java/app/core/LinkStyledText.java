package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TtsAnnotation;
import androidx.compose.ui.text.UrlAnnotation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A text whose links are drawn in the style of their state (OpcodeTask 18): job is the text as it is shown,
 * scheduler makes it from the original text with one link's style replaced.
 */
public final class LinkStyledText {
    public AnnotatedString job;
    public final Mapper scheduler;

    public LinkStyledText(AnnotatedString text) {
        this.job = text;
        this.scheduler = new Mapper(text);
    }

    /** The original text, whose annotations are mapped one by one into a new text. */
    public static final class Mapper {
        public final AnnotatedString text;

        public Mapper(AnnotatedString text) {
            this.text = text;
        }

        /**
         * The text with each of its annotations replaced by what transform gives for it. The annotations go in
         * order of their start, a link before the styles that cover the same range (the order a link and its
         * style are added in).
         */
        public AnnotatedString schedule(Function1<? super AnnotatedString.Range, ?> transform) {
            int length = text.length();
            List<AnnotatedString.Range> ranges = new ArrayList<>();
            ranges.addAll(text.getLinkAnnotations(0, length));
            ranges.addAll(text.getSpanStyles());
            ranges.addAll(text.getParagraphStyles());
            ranges.addAll(text.getStringAnnotations(0, length));
            ranges.addAll(text.getTtsAnnotations(0, length));
            ranges.addAll(text.getUrlAnnotations(0, length));
            ranges.sort((a, b) -> a.getStart() != b.getStart() ? Integer.compare(a.getStart(), b.getStart())
                    : Boolean.compare(!(a.getItem() instanceof LinkAnnotation), !(b.getItem() instanceof LinkAnnotation)));
            AnnotatedString.Builder builder = new AnnotatedString.Builder(length);
            builder.append(text.getText());
            for (AnnotatedString.Range range : ranges) {
                add(builder, (AnnotatedString.Range) transform.invoke(range));
            }
            return builder.toAnnotatedString();
        }

        private static void add(AnnotatedString.Builder builder, AnnotatedString.Range range) {
            Object item = range.getItem();
            int start = range.getStart();
            int end = range.getEnd();
            if (item instanceof SpanStyle) {
                builder.addStyle((SpanStyle) item, start, end);
            } else if (item instanceof ParagraphStyle) {
                builder.addStyle((ParagraphStyle) item, start, end);
            } else if (item instanceof LinkAnnotation.Url) {
                builder.addLink((LinkAnnotation.Url) item, start, end);
            } else if (item instanceof LinkAnnotation.Clickable) {
                builder.addLink((LinkAnnotation.Clickable) item, start, end);
            } else if (item instanceof TtsAnnotation) {
                builder.addTtsAnnotation((TtsAnnotation) item, start, end);
            } else if (item instanceof UrlAnnotation) {
                builder.addUrlAnnotation((UrlAnnotation) item, start, end);
            } else if (item instanceof String) {
                builder.addStringAnnotation(range.getTag(), (String) item, start, end);
            }
        }
    }
}
