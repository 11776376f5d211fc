// Stands in for com.crashlytics.android.answers.Answers (an analytics kit that no registry here
// serves): a kit that Fabric.with starts; the app sends it no events.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Fabric;

public class Answers extends Fabric.Kit {
}
