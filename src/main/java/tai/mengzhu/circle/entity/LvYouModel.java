/*
 * Holds one row of the novelmodel table in public fields with getters and setters, and is
 * Serializable so an instance can be put into an Intent extra or Bundle.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

public class LvYouModel implements Serializable {

    // title,img,describe,content
    public String title;
    public String img;
    public String describe;
    public String content;

    public LvYouModel() {

    }

    /**
     * Sets all four fields at once, while the no-argument constructor leaves them null for
     * LvYouDao to fill column by column.
     */
    public LvYouModel(String title, String img, String describe, String content) {
        this.title = title;
        this.img = img;
        this.describe = describe;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
