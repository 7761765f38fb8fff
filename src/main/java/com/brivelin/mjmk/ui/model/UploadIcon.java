/*
 * Adds no fields; it carries only what MyBaseModel holds.
 */
package com.brivelin.mjmk.ui.model;

public class UploadIcon extends MyBaseModel {
}
