/*
 * Holds one cover image of a feed item, with the image's alternative URLs in urlList.
 */
package lib.content.sdk.core.feed.model;

import java.util.List;

public class CoverImage {
    public String url;
    public String uri;
    public int width;
    public int height;
    public List<String> urlList;
}
