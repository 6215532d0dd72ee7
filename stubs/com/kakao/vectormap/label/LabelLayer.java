package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the layer that holds a map's labels. */
public final class LabelLayer {
    private final List<Label> labels = new ArrayList<>();

    public Label addLabel(LabelOptions options) {
        Label label = new Label(this, options);
        labels.add(label);
        return label;
    }

    public void remove(Label label) {
        labels.remove(label);
    }

    public void removeAll() {
        labels.clear();
    }

    public int getLabelCount() {
        return labels.size();
    }

    public List<Label> getAllLabels() {
        return new ArrayList<>(labels);
    }
}
