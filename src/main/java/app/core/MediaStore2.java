package app.core;

/** Where the labels and paths of a list's items come from (a LabelSource's source; a toast's action). */
public interface MediaStore2 {
}
