/*
 * Serializable holder for one food row with public fields; the setters only assign them, and the
 * tests read title directly.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

public class MeiShiModel implements Serializable {

    // img,title,type,content
    public String img;
    public String title;
    public String type;
    public String content;

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
