#!/bin/bash
# Packs src/main/res with each resource at the id R.java gives it, and unpacks androidx.test:monitor's classes for the tests.
set -e
repo=$1
awk 'BEGIN { print "<resources>" }
/class [a-z]+ / { type = $5 }
/ int / { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
  print "  <public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
END { print "</resources>" }' src/main/java/com/elmerio/app/R.java > src/main/res/values/public.xml
mkdir -p target
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/app.ap_ \
  -I "$repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar"
cd target && jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
