package app.core;

import android.content.res.TypedArray;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

/** The state of one vector XML being read: its parser, its pathData parser and the configurations its values depend on. */
public final class VectorXmlParser {
    public final XmlPullParser xmlParser;
    public final PathDataParser pathParser = new PathDataParser();
    public int config;

    public VectorXmlParser(XmlPullParser xmlParser) {
        this.xmlParser = xmlParser;
    }

    public void updateConfig(int changingConfigurations) {
        config |= changingConfigurations;
    }

    /** The float at index when the element names the attribute, else the default. */
    public float namedFloat(TypedArray array, String name, int index, float defaultValue) {
        float value = TypedArrayUtils.getNamedFloat(array, xmlParser, name, index, defaultValue);
        updateConfig(array.getChangingConfigurations());
        return value;
    }
}
