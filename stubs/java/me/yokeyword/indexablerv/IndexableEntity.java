package me.yokeyword.indexablerv;

/**
 * Stand-in for the indexablerv library's entity (me.yokeyword:indexablerecyclerview, not served
 * by the registry): an item that names the text it is indexed by.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
