// Stand-in for the JPush SDK (cn.jpush.android, not served): answer to the callback forms of setAlias/setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
