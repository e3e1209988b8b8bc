/*
 * Holds the result of classifying a piece of text: the text, a packed selection range, the
 * platform TextClassification and a list of icons, with value-based equals, hashCode and toString.
 * The selection is compared, hashed and printed through TextSelection and Hashing rather than as a
 * plain long. hashCode calls hashCode on text, classification and icons directly, so it needs all
 * three non-null.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
   public final CharSequence text;
   public final long selectionRange;
   public final TextClassification classification;
   public final ArrayList icons;

   public TextClassificationResult(CharSequence text, long selectionRange, TextClassification classification, ArrayList icons) {
      this.text = text;
      this.selectionRange = selectionRange;
      this.classification = classification;
      this.icons = icons;
   }

   @Override
   public final boolean equals(Object other) {
    if (this != other) {
         if (other instanceof TextClassificationResult) {
            TextClassificationResult that = (TextClassificationResult) other;
            if (Equality.areEqual(text, that.text) && TextSelection.equal(this.selectionRange, that.selectionRange) && Equality.areEqual(this.classification, that.classification) && this.icons.equals(that.icons)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields in a 31-multiplier chain: text, then selection, then classification,
      // then icons.
      int textHash = this.text.hashCode() * 31;
      int selectionHash = Hashing.combine(this.selectionRange, textHash, 31);
      int classificationHash = (this.classification.hashCode() + selectionHash) * 31;
      return this.icons.hashCode() + classificationHash;
   }

   @Override
   public final String toString() {
      CharSequence textValue = this.text;
      String selection = TextSelection.format(this.selectionRange);
      TextClassification classificationValue = this.classification;
      return "TextClassificationResult(text=" + textValue + ", selection=" + selection + ", textClassification=" + classificationValue + ", icons=" + this.icons + ')';
   }
}
