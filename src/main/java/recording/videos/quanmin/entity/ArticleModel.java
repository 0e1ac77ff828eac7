/*
 * Serializable article record with public title, description, image and link fields.
 */
package recording.videos.quanmin.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title, img1, url;

    public String des;

    /**
     * Leaves des null; the four-argument form is the one that sets a description.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
