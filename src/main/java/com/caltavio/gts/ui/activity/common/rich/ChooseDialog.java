/*
 * Holds only the Type enum, which names each rich-text editor tool: inserting image, audio, video
 * or file, a new line, text styles, alignment, quote, undo and redo, indent, links, checkboxes,
 * font size and lists.
 */
package com.caltavio.gts.ui.activity.common.rich;

/**
 * 富文本编辑器的工具选择
 */
public class ChooseDialog {

    /**
     * 编辑工具: 插入媒体、文字样式、对齐、撤销/重做、列表等
     */
    public enum Type {
        Image, Audio, Video, File, NewLine, TextColor, Heading, Blod, Italic, Subscript, Superscript,
        Strikethrough, Underline, JustifyLeft, JustifyCenter, JustifyRight, Blockquote, Undo, Redo, Indent,
        Outdent, InsertLink, Checkbox, TextBackgroundColor, FontSize, UnorderedList, OrderedList
    }
}
