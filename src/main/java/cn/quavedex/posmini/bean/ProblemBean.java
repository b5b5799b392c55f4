package cn.quavedex.posmini.bean;

/**
 * One help topic: its title and the page that answers it.
 */
public class ProblemBean {
    private final String content;
    private final String url;

    /**
     * Both values are fixed here; there are no setters.
     */
    public ProblemBean(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
