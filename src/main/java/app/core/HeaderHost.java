package app.core;

/** The list that hosts header rows (ContentHeaderViewHolder's, HeaderViewHolder's adapter): an ItemAdapter. */
public interface HeaderHost {
}
