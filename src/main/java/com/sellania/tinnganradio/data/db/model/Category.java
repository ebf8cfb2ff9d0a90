/*
 * Plain data holder for one category row, with a getter and a setter for each column. The
 * all-arguments constructor fills every column at once. The empty constructor leaves them to be
 * filled by the setters.
 */
package com.sellania.tinnganradio.data.db.model;

/**
 * Entity mapped to table "Category": a followed category of one type (1 news, 2 video, 3 radio).
 * Argument order matches CategoryDao.readEntity: stt, id, pid, name, image, isFollow, type.
 */
public class Category {

    /**
     * A boxed Long, like pid, isFollow and type, so an unset value is null rather than 0.
     */
    private Long stt;
    /**
     * A primitive long, so it defaults to 0 and can never be null, unlike the boxed columns.
     */
    private long id;
    private Long pid;
    private String name;
    private String image;
    private Long isFollow;
    private Long type;

    public Category(Long stt, long id, Long pid, String name, String image, Long isFollow, Long type) {
        this.stt = stt;
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.image = image;
        this.isFollow = isFollow;
        this.type = type;
    }

    /**
     * Leaves every boxed field null and id at 0 until the setters run.
     */
    public Category() {
    }

    public Long getStt() {
        return stt;
    }

    public void setStt(Long stt) {
        this.stt = stt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Long isFollow) {
        this.isFollow = isFollow;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
