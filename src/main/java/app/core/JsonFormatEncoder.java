package app.core;

import kotlinx.serialization.json.JsonEncoder;

/** kotlinx.serialization's JsonEncoder under the name the code uses. */
public interface JsonFormatEncoder extends JsonEncoder {
}
