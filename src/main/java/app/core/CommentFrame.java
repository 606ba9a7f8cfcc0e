/*
 * Holds a comment metadata frame, created under the id COMM, whose language, description and text
 * are set once in the constructor. Equality and hashing use all three fields: a null text matches
 * only another null text and hashes as zero, so equal frames hash alike. toString joins the id
 * with the three values.
 */
package app.core;

import java.util.Objects;

public final class CommentFrame extends MetadataFrame {
  public final String language;
  
  public final String description;
  
  public final String text;
  
  public CommentFrame(String language, String description, String text) {
    super("COMM");
    this.language = language;
    this.description = description;
    this.text = text;
  }
  
  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (obj != null && CommentFrame.class == obj.getClass()) {
      CommentFrame other = (CommentFrame)obj;
      return (this.description.equals(other.description) && this.language.equals(other.language) && Objects.equals(this.text, other.text));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    int result = HashHelper.mix(HashHelper.mix(527, this.language, 31), this.description, 31);
    result = result + ((this.text != null) ? this.text.hashCode() : 0);
    return result;
  }
  
  @Override
  public final String toString() {
    return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
  }
}
