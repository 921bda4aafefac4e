/*
 * Parses an XML stream whose root element is url into a map of URLData entries, keyed by each node
 * element's key child. parse opens a pull parser on the stream, moves it to the root tag and
 * passes it to readURLData, which walks the root's direct children. Each node element goes to
 * readEntry, which fills one URLData from the child elements it recognises through readValue and
 * readText. skip discards any unrecognised element at either level. The stream is closed whether
 * parsing returns or throws.
 */
package com.brivivo.app.commonlib.http;

import android.util.Xml;

import com.brivivo.app.commonlib.http.model.URLData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @Description:xml文件解析器
 */

public class URLDataParser {
    private static URLDataParser sURLDataParser;

    private URLDataParser() {

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static URLDataParser getInstance() {
        if (sURLDataParser == null) {
            sURLDataParser = new URLDataParser();
        }

        return sURLDataParser;
    }

    /**
     * Passed as the namespace to require, so any namespace matches; parse also turns namespace
     * processing off.
     */
    private static final String ns = null;

    public HashMap<String, URLData> parse(InputStream in) throws XmlPullParserException,
            IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(in, null);
            // Skips the prolog and whitespace to the root start tag, which readURLData then
            // requires to be url.
            parser.nextTag();
            return readURLData(parser);
        } finally {
            in.close();
        }
    }

    private HashMap<String, URLData> readURLData(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, URLData> dataMap = new HashMap<>();
        parser.require(XmlPullParser.START_TAG, ns, "url");
        // Stops at the root's end tag, because each child's start tag is consumed through its own
        // end tag by readEntry or skip.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("node")) {
                URLData data = readEntry(parser);
                // A later node with the same key replaces an earlier one, and a node without a key
                // child is stored under the null key.
                dataMap.put(data.getKey(), data);
            } else {
                skip(parser);
            }
        }
        return dataMap;
    }

    // 解析节点标签
    private URLData readEntry(XmlPullParser parser) throws XmlPullParserException,
            IOException {
        parser.require(XmlPullParser.START_TAG, ns, "node");
        URLData widgetInfo = new URLData();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            // Each readValue call leaves the parser on the child's end tag, so the next loop step
            // moves on to the following sibling.
            if (name.equals("key")) {
                widgetInfo.setKey(readValue(parser, "key"));
            } else if (name.equals("netType")) {
                widgetInfo.setNetType(readValue(parser, "netType"));
            } else if (name.equals("path")) {
                widgetInfo.setPath(readValue(parser, "path"));
            } else if (name.equals("hostKey")) {
                widgetInfo.setHostKey(readValue(parser, "hostKey"));
            } else if (name.equals("mockClass")) {
                widgetInfo.setMockClass(readValue(parser, "mockClass"));
            } else if (name.equals("targetClass")) {
                widgetInfo.setTargetClass(readValue(parser, "targetClass"));
            } else if (name.equals("useCollection")) {
                widgetInfo.setUseCollection(readValue(parser, "useCollection"));
            } else {
                skip(parser);
            }
        }
        return widgetInfo;
    }

    // Moves into the current tag and reads its text value.
    private String readValue(XmlPullParser parser, String distName) throws IOException,
            XmlPullParserException {
        // Steps from the start tag onto its text; for an empty element this lands on the end tag
        // and null is returned.
        parser.next();
        if (parser.getEventType() == XmlPullParser.END_TAG) {
            return null;
        }
        return readText(parser);
    }

    // Returns the text at the current position and advances to the next tag.
    private String readText(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        String result = parser.getText();
        // Moves onto the element's end tag, which leaves readEntry's loop positioned to continue
        // from there.
        parser.nextTag();
        return result;
    }

    /**
     * Consumes the current element and all its descendants by counting depth. For example,
     * starting on a in <a><b/></a>, depth goes from 1 to 2 at b, back to 1 at b's end, and to 0 at
     * a's end. This leaves the parser on a's end tag.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
