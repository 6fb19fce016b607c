/*
 * Holds the answer to an action on an item, which carries only the common ret, message and request
 * id.
 */
package lib.content.sdk.core.feed.result;

public class ActionResult extends BaseResult {
}
